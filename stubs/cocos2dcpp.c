/* Stand-in for the game's native side, libcocos2dcpp.so: reports each call on the JVM's System.out. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_milaro_elnoro_CastleInTheFog_nativeBuyConfirm(JNIEnv *env, jobject game, jint buyType) {
    char text[32];
    snprintf(text, sizeof text, "nativeBuyConfirm %d", (int) buyType);
    report(env, text);
}

JNIEXPORT void JNICALL Java_com_milaro_elnoro_CastleInTheFog_nativeExitGame(JNIEnv *env, jobject game) {
    report(env, "nativeExitGame");
}
