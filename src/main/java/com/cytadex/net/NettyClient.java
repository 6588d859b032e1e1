package com.cytadex.net;

import com.cytadex.config.DataSource;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.util.LogUtil;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultEventExecutorGroup;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.EventExecutorGroup;

/**
 * The link to the app server (Setting mip:mipport). Frames are MessageBase.Message with a varint32
 * length prefix. A PING goes out on connect and whenever nothing was written for HEARTBEAT_SECONDS;
 * a PING from the server is answered with a PONG; a link silent for three heartbeats is closed.
 * A closed link is connected again after RECONNECT_SECONDS until offline() is called.
 * Normal messages are handed to ProtocolDefine.MessageHandler.handle on one dispatch thread, in
 * the order they arrive, so slow handlers do not hold up the heartbeat.
 */
public class NettyClient {
    private static final String TAG = "Communicate";
    private static final int HEARTBEAT_SECONDS = 30;
    private static final int RECONNECT_SECONDS = 5;

    private static volatile NettyClient instance;

    private final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("NettyClient", true));
    private final EventExecutorGroup dispatchGroup = new DefaultEventExecutorGroup(1, new DefaultThreadFactory("NettyDispatch", true));

    private String host;
    private int port;
    private volatile Channel channel;
    // Each start() and offline() begins a new session; closes and reconnects of older ones are ignored.
    private volatile int session = 0;
    private volatile boolean started = false;
    // -1 never started, 0 not connected, 1 connected
    private volatile int connectStatus = -1;
    private volatile long connectTime = -1;

    public static NettyClient getInstance() {
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient();
                }
            }
        }
        return instance;
    }

    private NettyClient() {
    }

    public synchronized NettyClient changeSetting(String host, int port) {
        this.host = host;
        this.port = port;
        return this;
    }

    /**
     * (Re)connects to the server set by changeSetting, or to Setting mip:mipport when none was set.
     * Nothing is started while the server switch (serverSettingEnable) is off.
     */
    public synchronized void start(String reason) {
        LogUtil.i(TAG, "netty start: " + reason);
        if (Setting.getIntItem("serverSettingEnable") == 0) {
            LogUtil.i(TAG, "server setting disabled, not connecting");
            return;
        }
        if (host == null) {
            host = Setting.getStringItem("mip");
            port = Integer.parseInt(Setting.getStringItem("mipport"));
        }
        closeChannel();
        started = true;
        connect(++session);
    }

    public synchronized void offline() {
        LogUtil.i(TAG, "netty offline");
        started = false;
        session++;
        closeChannel();
        connectStatus = 0;
    }

    public int isConnect() {
        return connectStatus;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void write(MessageBase.Message message) {
        Channel ch = channel;
        if (message == null) {
            return;
        }
        if (ch == null || !ch.isActive()) {
            LogUtil.i(TAG, "not connected, message type " + message.getType() + " dropped");
            return;
        }
        ch.writeAndFlush(message);
    }

    private void closeChannel() {
        Channel ch = channel;
        channel = null;
        if (ch != null) {
            ch.close();
        }
    }

    private synchronized void connect(final int mySession) {
        if (!started || mySession != session) {
            return;
        }
        LogUtil.i(TAG, "connect to " + host + ":" + port);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new IdleStateHandler(HEARTBEAT_SECONDS * 3, HEARTBEAT_SECONDS, 0))
                                .addLast(new ProtobufVarint32FrameDecoder())
                                .addLast(new ProtobufDecoder(MessageBase.Message.getDefaultInstance()))
                                .addLast(new ProtobufVarint32LengthFieldPrepender())
                                .addLast(new ProtobufEncoder())
                                .addLast(new HeartbeatHandler(mySession))
                                .addLast(dispatchGroup, new DispatchHandler());
                    }
                });
        bootstrap.connect(host, port).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                if (!future.isSuccess()) {
                    LogUtil.i(TAG, "connect failed: " + future.cause());
                    connectStatus = 0;
                    scheduleReconnect(mySession);
                }
            }
        });
    }

    private void scheduleReconnect(final int mySession) {
        if (!started || mySession != session) {
            return;
        }
        group.schedule(new Runnable() {
            @Override
            public void run() {
                connect(mySession);
            }
        }, RECONNECT_SECONDS, TimeUnit.SECONDS);
    }

    private static MessageBase.Message heartbeat(MessageBase.Message.CommandType cmd) {
        String mac = DataSource.getInstance().getMacAddress();
        return MessageBase.Message.newBuilder().setCmd(cmd).setMsg(mac == null ? "" : mac).build();
    }

    private class HeartbeatHandler extends SimpleChannelInboundHandler<MessageBase.Message> {
        private final int mySession;

        HeartbeatHandler(int mySession) {
            this.mySession = mySession;
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            if (mySession != session) {
                ctx.close();
                return;
            }
            channel = ctx.channel();
            connectStatus = 1;
            connectTime = System.currentTimeMillis();
            LogUtil.i(TAG, "connected to " + host + ":" + port);
            ctx.writeAndFlush(heartbeat(MessageBase.Message.CommandType.PING));
            super.channelActive(ctx);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            LogUtil.i(TAG, "disconnected");
            if (mySession == session) {
                channel = null;
                connectStatus = 0;
                scheduleReconnect(mySession);
            }
            super.channelInactive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MessageBase.Message msg) {
            switch (msg.getCmd()) {
                case PING:
                    ctx.writeAndFlush(heartbeat(MessageBase.Message.CommandType.PONG));
                    break;
                case PONG:
                    break;
                default:
                    ctx.fireChannelRead(msg);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof IdleStateEvent) {
                if (((IdleStateEvent) evt).state() == IdleState.READER_IDLE) {
                    LogUtil.i(TAG, "server silent, close");
                    ctx.close();
                } else {
                    ctx.writeAndFlush(heartbeat(MessageBase.Message.CommandType.PING));
                }
                return;
            }
            super.userEventTriggered(ctx, evt);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            LogUtil.e(TAG, cause);
            ctx.close();
        }
    }

    private static class DispatchHandler extends SimpleChannelInboundHandler<MessageBase.Message> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MessageBase.Message msg) {
            try {
                ProtocolDefine.MessageHandler.handle(msg);
            } catch (Exception e) {
                LogUtil.e(TAG, "handle message type " + msg.getType() + " failed", e);
            }
        }
    }
}
