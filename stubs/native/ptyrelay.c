/* Stand-in helper for the device stand-ins (stubs/devices): a pseudo-terminal in raw mode. It prints the path of
 * its terminal end (the app opens it as its serial port), then passes stdin to that port and what the app writes
 * there to stdout, until stdin ends. */
#include <errno.h>
#include <poll.h>
#include <pty.h>
#include <stdio.h>
#include <termios.h>
#include <unistd.h>

static int write_all(int fd, const char *b, ssize_t n)
{
    while (n > 0) {
        ssize_t w = write(fd, b, n);
        if (w < 0) {
            if (errno == EINTR)
                continue;
            return -1;
        }
        b += w;
        n -= w;
    }
    return 0;
}

int main(void)
{
    int master, slave;
    char name[256];
    struct termios t;

    if (openpty(&master, &slave, name, NULL, NULL) < 0) {
        perror("openpty");
        return 1;
    }
    /* the slave stays open here, so the port keeps its mode and no hang-up reaches us between the app's opens */
    tcgetattr(slave, &t);
    cfmakeraw(&t);
    tcsetattr(slave, TCSANOW, &t);
    printf("%s\n", name);
    fflush(stdout);

    struct pollfd fds[2] = {{0, POLLIN, 0}, {master, POLLIN, 0}};
    char buf[4096];
    for (;;) {
        if (poll(fds, 2, -1) < 0) {
            if (errno == EINTR)
                continue;
            break;
        }
        if (fds[0].revents) {
            ssize_t n = read(0, buf, sizeof buf);
            if (n <= 0 || write_all(master, buf, n) < 0)
                break;
        }
        if (fds[1].revents) {
            ssize_t n = read(master, buf, sizeof buf);
            if (n > 0 && write_all(1, buf, n) < 0)
                break;
        }
    }
    return 0;
}
