/* Stand-in for libsy_serial_port.so: the JNI part of com.lanritor.SerialPort (a tty opened with termios). */
#include <jni.h>
#include <fcntl.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>

static speed_t to_speed(int baud)
{
    switch (baud) {
    case 1200: return B1200;
    case 2400: return B2400;
    case 4800: return B4800;
    case 9600: return B9600;
    case 19200: return B19200;
    case 38400: return B38400;
    case 57600: return B57600;
    case 115200: return B115200;
    case 230400: return B230400;
    case 460800: return B460800;
    case 921600: return B921600;
    default: return 0;
    }
}

static jfieldID fd_field(JNIEnv *env)
{
    jclass c = (*env)->FindClass(env, "java/io/FileDescriptor");
    return (*env)->GetFieldID(env, c, "fd", "I");
}

/*
 * The path in the folder standing for the device's files (stubs/bin's $STUBS_ROOT, default device beside
 * $STUBS_LOG) where it holds one, else path itself. A relative path comes here made absolute against the
 * working directory, which stands for the device's root: that part is left out.
 */
static const char *on_device(const char *path, char *out, size_t n)
{
    const char *root = getenv("STUBS_ROOT"), *log = getenv("STUBS_LOG"), *rel = path;
    char cwd[PATH_MAX];
    if (getcwd(cwd, sizeof cwd) != NULL && strncmp(path, cwd, strlen(cwd)) == 0 && path[strlen(cwd)] == '/')
        rel = path + strlen(cwd);
    rel += rel[0] == '/';
    if (root != NULL) {
        snprintf(out, n, "%s/%s", root, rel);
    } else {
        log = log != NULL ? log : "/tmp/brplay-shell.log";
        const char *slash = strrchr(log, '/');
        snprintf(out, n, "%.*sdevice/%s", slash != NULL ? (int) (slash - log + 1) : 0, log, rel);
    }
    return access(out, F_OK) == 0 ? out : path;
}

/* frame: data bits, parity (N/E/O), stop bits, e.g. "8N1", "8E1" */
static jobject open_port(JNIEnv *env, jstring path, jint baud, const char *frame)
{
    speed_t speed = to_speed(baud);
    if (speed == 0)
        return NULL;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    char dev[PATH_MAX];
    int fd = open(on_device(p, dev, sizeof dev), O_RDWR | O_NOCTTY);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (fd < 0)
        return NULL;

    struct termios t;
    if (tcgetattr(fd, &t) == 0) {   /* something that is no terminal is used as it is */
        cfmakeraw(&t);
        cfsetispeed(&t, speed);
        cfsetospeed(&t, speed);
        t.c_cflag &= ~(CSIZE | PARENB | PARODD | CSTOPB | CRTSCTS);
        t.c_cflag |= CLOCAL | CREAD;
        t.c_cflag |= frame[0] == '5' ? CS5 : frame[0] == '6' ? CS6 : frame[0] == '7' ? CS7 : CS8;
        if (frame[1] == 'E' || frame[1] == 'e')
            t.c_cflag |= PARENB;
        else if (frame[1] == 'O' || frame[1] == 'o')
            t.c_cflag |= PARENB | PARODD;
        if (frame[1] && frame[2] == '2')
            t.c_cflag |= CSTOPB;
        if (tcsetattr(fd, TCSANOW, &t) != 0) {
            close(fd);
            return NULL;
        }
    }

    jclass c = (*env)->FindClass(env, "java/io/FileDescriptor");
    jobject fdo = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    (*env)->SetIntField(env, fdo, fd_field(env), fd);
    return fdo;
}

JNIEXPORT jobject JNICALL Java_com_lanritor_SerialPort_open(JNIEnv *env, jobject thiz, jstring path, jint baud)
{
    return open_port(env, path, baud, "8N1");
}

JNIEXPORT jobject JNICALL Java_com_lanritor_SerialPort_openEx(JNIEnv *env, jobject thiz, jstring path, jint baud,
                                                              jstring parity)
{
    char frame[4] = "8N1";
    if (parity != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, parity, NULL);
        for (int i = 0; i < 3 && s[i]; i++)
            frame[i] = s[i];
        (*env)->ReleaseStringUTFChars(env, parity, s);
    }
    return open_port(env, path, baud, frame);
}

/* closes mFd; its streams then fail as closed */
JNIEXPORT jint JNICALL Java_com_lanritor_SerialPort_close(JNIEnv *env, jobject thiz)
{
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz), "mFd", "Ljava/io/FileDescriptor;");
    jobject fdo = (*env)->GetObjectField(env, thiz, f);
    if (fdo == NULL)
        return -1;
    int fd = (*env)->GetIntField(env, fdo, fd_field(env));
    if (fd < 0)
        return 0;
    (*env)->SetIntField(env, fdo, fd_field(env), -1);
    return close(fd);
}
