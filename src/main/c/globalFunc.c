/*
 * JNI library of com.cytadex.util.GlobalFunc: the network mode, address and gateway of the
 * interface the default route goes through, and the size of a mounted file system.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <arpa/inet.h>
#include <ifaddrs.h>
#include <net/if.h>
#include <sys/statvfs.h>

/* Interface and gateway of the default route, from /proc/net/route. Returns 0 when found. */
static int default_route(char *ifname, size_t len, struct in_addr *gw) {
    FILE *f = fopen("/proc/net/route", "r");
    char line[256], name[IF_NAMESIZE];
    unsigned int dest, gateway, flags;
    int found = -1;
    if (f == NULL) return -1;
    if (fgets(line, sizeof line, f) == NULL) { fclose(f); return -1; }   /* header */
    while (fgets(line, sizeof line, f) != NULL) {
        if (sscanf(line, "%15s %x %x %x", name, &dest, &gateway, &flags) == 4 && dest == 0 && (flags & 0x2)) {
            snprintf(ifname, len, "%s", name);
            gw->s_addr = gateway;
            found = 0;
            break;
        }
    }
    fclose(f);
    return found;
}

/* "Wifi", "3G/4G" or "Eth0" (the names GlobalFunc.parseNetType maps back to interfaces), or "". */
JNIEXPORT jstring JNICALL Java_com_cytadex_util_GlobalFunc_getNetMode(JNIEnv *env, jclass cls) {
    char ifname[IF_NAMESIZE] = "";
    struct in_addr gw;
    const char *mode = "";
    if (default_route(ifname, sizeof ifname, &gw) == 0) {
        if (strncmp(ifname, "wlan", 4) == 0) mode = "Wifi";
        else if (strncmp(ifname, "ppp", 3) == 0 || strncmp(ifname, "rmnet", 5) == 0) mode = "3G/4G";
        else if (strncmp(ifname, "eth", 3) == 0 || strncmp(ifname, "en", 2) == 0) mode = "Eth0";
    }
    return (*env)->NewStringUTF(env, mode);
}

/* IPv4 address of the default route's interface, else of the first interface that is up and not loopback. */
JNIEXPORT jstring JNICALL Java_com_cytadex_util_GlobalFunc_getIp(JNIEnv *env, jclass cls) {
    char ifname[IF_NAMESIZE] = "", ip[INET_ADDRSTRLEN] = "", first[INET_ADDRSTRLEN] = "";
    struct in_addr gw;
    struct ifaddrs *ifs, *i;
    default_route(ifname, sizeof ifname, &gw);
    if (getifaddrs(&ifs) == 0) {
        for (i = ifs; i != NULL; i = i->ifa_next) {
            if (i->ifa_addr == NULL || i->ifa_addr->sa_family != AF_INET || (i->ifa_flags & IFF_LOOPBACK)
                    || !(i->ifa_flags & IFF_UP)) continue;
            char a[INET_ADDRSTRLEN];
            inet_ntop(AF_INET, &((struct sockaddr_in *) i->ifa_addr)->sin_addr, a, sizeof a);
            if (first[0] == 0) snprintf(first, sizeof first, "%s", a);
            if (strcmp(i->ifa_name, ifname) == 0) { snprintf(ip, sizeof ip, "%s", a); break; }
        }
        freeifaddrs(ifs);
    }
    return (*env)->NewStringUTF(env, ip[0] ? ip : first);
}

/* Gateway of the default route, or null when there is none. */
JNIEXPORT jstring JNICALL Java_com_cytadex_util_GlobalFunc_getGateway(JNIEnv *env, jclass cls) {
    char ifname[IF_NAMESIZE], a[INET_ADDRSTRLEN];
    struct in_addr gw;
    if (default_route(ifname, sizeof ifname, &gw) != 0) return NULL;
    inet_ntop(AF_INET, &gw, a, sizeof a);
    return (*env)->NewStringUTF(env, a);
}

/* Size of the file system mounted at mountPoint, in MB; -1 when it cannot be read. */
JNIEXPORT jint JNICALL Java_com_cytadex_util_GlobalFunc_getDiskSize(JNIEnv *env, jclass cls, jstring mountPoint) {
    struct statvfs st;
    const char *path = (*env)->GetStringUTFChars(env, mountPoint, NULL);
    int r = statvfs(path, &st);
    (*env)->ReleaseStringUTFChars(env, mountPoint, path);
    if (r != 0) return -1;
    return (jint) ((unsigned long long) st.f_blocks * st.f_frsize / (1024 * 1024));
}

JNIEXPORT void JNICALL Java_com_cytadex_util_GlobalFunc_printVersion(JNIEnv *env, jclass cls) {
    printf("globalFunc 1.0\n");
    fflush(stdout);
}
