/*
 * Keeps one shared Netty TCP client that connects to a configured host and port, writes text as
 * UTF-8 bytes, and passes inbound bytes to IpcClientHandler. changeSetting has to run before
 * start, because start reads the address when it builds the bootstrap. start first closes any
 * current channel and reuses one event loop group. When a connect fails, start runs again after 20
 * seconds, but only if the failed channel is still the current one. stop sets isStop, which the
 * handler reads to decide whether to reconnect after the channel goes inactive.
 */
package com.cytadex.special.tipei;

import com.cytadex.util.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.stream.ChunkedWriteHandler;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class IpcClient {

    private static final IpcClient instance = new IpcClient();

    /**
     * Set true by every stop, including the stop at the top of start, and set false only when a
     * connect succeeds, so it stays true while a connect is in progress.
     */
    private boolean isStop;
    private String host = "";
    private int port = 0;
    /**
     * Holds the newest channel, assigned as soon as connect is issued, so it may not be connected
     * yet; null after stop.
     */
    private SocketChannel socketChannel;
    private NioEventLoopGroup group;

    private IpcClient() {

    }

    public static IpcClient getInstance() {
        return instance;
    }

    /**
     * Returns this so calls can chain, as in getInstance().changeSetting(ip, port).start(from).
     * The new address is used only from the next start.
     */
    public IpcClient changeSetting(String ip, int port) {
        host = ip;
        this.port = port;
        return this;
    }

    public void sendMsg(String msg) {
        if (socketChannel != null && msg != null) {
            // A ByteBuf passes the GBK StringEncoder and the ByteArrayEncoder unchanged, because
            // those encoders only match CharSequence and byte[]; so these bytes go out as UTF-8.
            socketChannel.writeAndFlush(Unpooled.copiedBuffer(msg, CharsetUtil.UTF_8));
        }
    }

    public void start(final String from) {
        LogUtil.i("Communicate", "ipc start for " + from);
        // Closes and clears the previous channel before a new one is built, so at most one channel
        // is held here.
        stop();

        // Created once and reused by every restart.
        if (group == null) {
            group = new NioEventLoopGroup();
        }
        try {
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(group).channel(NioSocketChannel.class)
                    .remoteAddress(new InetSocketAddress(host, port))
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            // Outbound writes run from the tail of the pipeline toward the head:
                            // ChunkedWriteHandler, then ByteArrayEncoder, then StringEncoder.
                            // Inbound bytes reach IpcClientHandler.
                            ch.pipeline().addLast(new StringEncoder(Charset.forName("GBK")));   // 编码
                            ch.pipeline().addLast(new IpcClientHandler());
                            ch.pipeline().addLast(new ByteArrayEncoder());  // 字节数据不用编码直接发送
                            ch.pipeline().addLast(new ChunkedWriteHandler());   // 支持异步写大数据流
                        }
                    });

            ChannelFuture future = bootstrap.connect();
            future.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(final ChannelFuture future) throws Exception {
                    try {
                        if (future.isSuccess()) {
                            LogUtil.i("Communicate", "ipc connect success " + host + " " + port);
                            isStop = false;
                        } else {
                            LogUtil.i("Communicate", "ipc connect failed " + future.cause().getMessage());
                            // retry the connection later
                            future.channel().eventLoop().schedule(new Runnable() {
                                @Override
                                public void run() {
                                    // A start or stop in the meantime replaces or clears
                                    // socketChannel, and then this stale retry does nothing.
                                    if (socketChannel == future.channel()) {
                                        start("restart");
                                    }
                                }
                            }, 20, TimeUnit.SECONDS);
                        }
                    } catch (Exception e) {
                        LogUtil.i("Communicate", "operation complete error" + e.getMessage());
                    }
                }
            });
            // This is set before the 20-second retry task can run, so that task's check compares
            // against this channel.
            socketChannel = (SocketChannel) future.channel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stop() {
        isStop = true;
        if (socketChannel != null) {
            socketChannel.close();
            socketChannel = null;
        }
    }

    public boolean isStop() {
        return isStop;
    }
}
