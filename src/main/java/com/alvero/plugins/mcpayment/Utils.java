/*
 * Returns the first non-loopback address of the requested IP family found across the host's
 * network interfaces.
 */
package com.alvero.plugins.mcpayment;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class Utils {

  public static String getIPAddress(boolean useIPv4) {
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          // Matches IPv4 when useIPv4 is true, otherwise any non-IPv4 address; the first match
          // wins.
          if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
            String hostAddress = address.getHostAddress();
            int zone = hostAddress.indexOf('%');
            // Strips an IPv6 zone suffix, so fe80::1%eth0 becomes fe80::1.
            return zone < 0 ? hostAddress : hostAddress.substring(0, zone);
          }
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    // Empty means no match or a failed enumeration.
    return "";
  }
}
