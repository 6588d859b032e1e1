/* Stand-in for libmcu7502.so (com.ys.Mcu7502): the board's external MCU and its watchdog, kept in this process.
 * Nothing here resets or powers anything: an expired watchdog only shows in the status calls. */
#include <jni.h>
#include <time.h>

static int opened;
static int enabled;
static int timeout_s = 60;
static time_t deadline;

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_open(JNIEnv *env, jclass c)
{
    opened = 1;
    return 0;
}

JNIEXPORT void JNICALL Java_com_ys_Mcu7502_close(JNIEnv *env, jclass c)
{
    opened = 0;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_getVersion(JNIEnv *env, jclass c)
{
    return opened ? 0x7502 : -1;
}

/* the MCU counts timeOut seconds from each feed */
JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_feetDog(JNIEnv *env, jclass c, jint t)
{
    if (!opened || t <= 0)
        return -1;
    timeout_s = t;
    deadline = time(NULL) + t;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_setTime(JNIEnv *env, jclass c, jint t)
{
    if (!opened || t <= 0)
        return -1;
    timeout_s = t;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_resetMaster(JNIEnv *env, jclass c)
{
    return opened ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_enableWatchdog(JNIEnv *env, jclass c, jstring node)
{
    if (!opened)
        return -1;
    enabled = 1;
    deadline = time(NULL) + timeout_s;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_disableWatchdog(JNIEnv *env, jclass c)
{
    if (!opened)
        return -1;
    enabled = 0;
    return 0;
}

/* 0 off, 1 counting, 2 expired (not fed in time) */
JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_getWatchdogStatus(JNIEnv *env, jclass c)
{
    if (!opened)
        return -1;
    return !enabled ? 0 : time(NULL) <= deadline ? 1 : 2;
}

JNIEXPORT jint JNICALL Java_com_ys_Mcu7502_appWatchdogStatus(JNIEnv *env, jclass c)
{
    return opened ? enabled : -1;
}
