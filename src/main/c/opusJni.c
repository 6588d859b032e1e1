/*
 * libopusJni.so: the native opus methods of com.cytadex.digitalMan2.dmTools, on Debian's libopus.
 * 16 kHz mono, 16-bit little-endian PCM (the xiaoZhi audio parameters); a handle is the coder's
 * address, 0 when it could not be made. Encoding takes one frame (pcm length / 2 samples) and
 * returns the packet's byte count; opusdecode returns PCM bytes, opusdecode2 samples. Errors give
 * a negative opus error code.
 */
#include <jni.h>
#include <stdint.h>
#include <opus/opus.h>

#define RATE 16000
#define CH 1

JNIEXPORT jlong JNICALL Java_com_cytadex_digitalMan2_dmTools_opuscreateEncoder(JNIEnv *env, jclass c, jint application)
{
    int err;
    /* the app's own application code is not opus': voice is what it encodes */
    OpusEncoder *e = opus_encoder_create(RATE, CH, OPUS_APPLICATION_VOIP, &err);
    return err == OPUS_OK ? (jlong)(intptr_t)e : 0;
}

static jint encode(JNIEnv *env, jlong enc, jbyteArray pcm, jbyteArray out)
{
    if (enc == 0) return OPUS_BAD_ARG;
    jsize n = (*env)->GetArrayLength(env, pcm), m = (*env)->GetArrayLength(env, out);
    jbyte *p = (*env)->GetByteArrayElements(env, pcm, NULL);
    jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
    jint r = opus_encode((OpusEncoder *)(intptr_t)enc, (const opus_int16 *)p, n / (2 * CH), (unsigned char *)o, m);
    (*env)->ReleaseByteArrayElements(env, pcm, p, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, out, o, 0);
    return r;
}

JNIEXPORT jint JNICALL Java_com_cytadex_digitalMan2_dmTools_opusencode(JNIEnv *env, jclass c, jlong enc, jbyteArray pcm, jbyteArray out)
{
    return encode(env, enc, pcm, out);
}

JNIEXPORT jint JNICALL Java_com_cytadex_digitalMan2_dmTools_opusencode2(JNIEnv *env, jclass c, jlong enc, jbyteArray pcm, jbyteArray out)
{
    return encode(env, enc, pcm, out);
}

JNIEXPORT void JNICALL Java_com_cytadex_digitalMan2_dmTools_opusdestroyEncoder(JNIEnv *env, jclass c, jlong enc)
{
    if (enc != 0) opus_encoder_destroy((OpusEncoder *)(intptr_t)enc);
}

JNIEXPORT jlong JNICALL Java_com_cytadex_digitalMan2_dmTools_opuscreateDecoder(JNIEnv *env, jclass c)
{
    int err;
    OpusDecoder *d = opus_decoder_create(RATE, CH, &err);
    return err == OPUS_OK ? (jlong)(intptr_t)d : 0;
}

/* samples decoded into pcm, as many as fit */
static jint decode(JNIEnv *env, jlong dec, jbyteArray in, jbyteArray pcm)
{
    if (dec == 0) return OPUS_BAD_ARG;
    jsize n = (*env)->GetArrayLength(env, in), m = (*env)->GetArrayLength(env, pcm);
    jbyte *i = (*env)->GetByteArrayElements(env, in, NULL);
    jbyte *p = (*env)->GetByteArrayElements(env, pcm, NULL);
    jint r = opus_decode((OpusDecoder *)(intptr_t)dec, (const unsigned char *)i, n, (opus_int16 *)p, m / (2 * CH), 0);
    (*env)->ReleaseByteArrayElements(env, in, i, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, pcm, p, 0);
    return r;
}

JNIEXPORT jint JNICALL Java_com_cytadex_digitalMan2_dmTools_opusdecode(JNIEnv *env, jclass c, jlong dec, jbyteArray in, jbyteArray pcm)
{
    jint r = decode(env, dec, in, pcm);
    return r > 0 ? r * 2 * CH : r;
}

JNIEXPORT jint JNICALL Java_com_cytadex_digitalMan2_dmTools_opusdecode2(JNIEnv *env, jclass c, jlong dec, jbyteArray in, jbyteArray pcm)
{
    return decode(env, dec, in, pcm);
}

JNIEXPORT void JNICALL Java_com_cytadex_digitalMan2_dmTools_opusdestroyDecoder(JNIEnv *env, jclass c, jlong dec)
{
    if (dec != 0) opus_decoder_destroy((OpusDecoder *)(intptr_t)dec);
}
