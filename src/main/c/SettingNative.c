/*
 * libSettingNative: the JNI side of com.cytadex.config.SettingNative. It answers the default
 * value and type of a setting key from a table that build/native.sh makes (setting_defaults.h).
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* the codes of SettingNative.TYPE_* */
#define TYPE_STRING 0
#define TYPE_INT 1
#define TYPE_LONG 2
#define TYPE_NOT_FOUND -1

struct setting_default {
    const char *key;
    int type;
    const char *str;   /* TYPE_STRING; NULL when the default is null */
    long long num;     /* TYPE_INT, TYPE_LONG */
};

static const struct setting_default defaults[] = {
#include "setting_defaults.h"
    /* keys a settings dialog uses as a list index, at the value of the list's first row */
    {"hdBoardType", 1, NULL, 0},       /* HardwareConfigViewModel: hdboardtype row 0 */
};

static const struct setting_default *find(JNIEnv *env, jstring key)
{
    const struct setting_default *found = NULL;
    const char *k;
    size_t i;

    if (key == NULL)
        return NULL;
    k = (*env)->GetStringUTFChars(env, key, NULL);
    if (k == NULL)
        return NULL;
    for (i = 0; i < sizeof(defaults) / sizeof(defaults[0]); i++) {
        if (strcmp(defaults[i].key, k) == 0) {
            found = &defaults[i];
            break;
        }
    }
    (*env)->ReleaseStringUTFChars(env, key, k);
    return found;
}

/* The default as text (numbers in decimal), or null for an unknown key or a null default. */
JNIEXPORT jstring JNICALL
Java_com_cytadex_config_SettingNative_getDefaultValue(JNIEnv *env, jclass clazz, jstring key)
{
    const struct setting_default *d = find(env, key);
    char buf[32];

    (void)clazz;
    if (d == NULL)
        return NULL;
    if (d->type == TYPE_STRING)
        return d->str == NULL ? NULL : (*env)->NewStringUTF(env, d->str);
    snprintf(buf, sizeof(buf), "%lld", d->num);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jint JNICALL
Java_com_cytadex_config_SettingNative_getDefaultType(JNIEnv *env, jclass clazz, jstring key)
{
    const struct setting_default *d = find(env, key);

    (void)clazz;
    return d == NULL ? TYPE_NOT_FOUND : d->type;
}
