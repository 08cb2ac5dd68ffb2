/* Base URLs of the FGKey form API for MCPPayment; each is defined when the library is compiled (see pom.xml). */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_zaldelix_mcpsdk_MCPPayment_getGatewayTestAPI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, GATEWAY_TEST_API);
}

JNIEXPORT jstring JNICALL Java_com_zaldelix_mcpsdk_MCPPayment_getGatewayLiveAPI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, GATEWAY_LIVE_API);
}

JNIEXPORT jstring JNICALL Java_com_zaldelix_mcpsdk_MCPPayment_getPaymentTestAPI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, PAYMENT_TEST_API);
}

JNIEXPORT jstring JNICALL Java_com_zaldelix_mcpsdk_MCPPayment_getPaymentLiveAPI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, PAYMENT_LIVE_API);
}
