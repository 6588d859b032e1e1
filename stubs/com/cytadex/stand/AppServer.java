// Stand-in for the app server that NettyClient connects to (Setting mip:mipport).
package com.cytadex.stand;

import com.cytadex.protobuf.MessageBase;
import com.google.common.reflect.ClassPath;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Listens on 127.0.0.1, same framing as the app (varint32 length + MessageBase.Message). Answers
 * PING with PONG, prints and keeps each message the app sends, and pushes messages to the app.
 * A message to push is MessageBase.Message in protobuf JSON, e.g.
 * {"type":1,"detail":{"@type":"type.googleapis.com/Task","taskName":"t1",...}}, or the short form
 * "type [msg]" for a message with only a type and msg. The files named on the command line are
 * pushed to each app that connects; each line typed on stdin (a JSON message, the short form or
 * the name of a JSON file) is pushed to the apps connected. The server stops at the end of stdin
 * or on "quit".
 *
 *   java com.cytadex.stand.AppServer port [file ...]
 */
public class AppServer {
    private static final JsonFormat.TypeRegistry REGISTRY = registry();
    private static final int PRINT_LIMIT = 2000;

    private final int port;
    private final List<MessageBase.Message> onConnect = new ArrayList<>();
    private final List<MessageBase.Message> received = new ArrayList<>();
    private final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("AppServer", true));
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private Channel serverChannel;

    public AppServer(int port) {
        this.port = port;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and returns the port bound. */
    public int start() throws InterruptedException {
        serverChannel = new ServerBootstrap()
                .group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new ProtobufVarint32FrameDecoder())
                                .addLast(new ProtobufDecoder(MessageBase.Message.getDefaultInstance()))
                                .addLast(new ProtobufVarint32LengthFieldPrepender())
                                .addLast(new ProtobufEncoder())
                                .addLast(new Handler());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
        return ((java.net.InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    public void stop() {
        clients.close().awaitUninterruptibly();
        if (serverChannel != null) {
            serverChannel.close().awaitUninterruptibly();
        }
        group.shutdownGracefully();
    }

    /** Pushed to each app that connects from now on. */
    public synchronized void pushOnConnect(MessageBase.Message message) {
        onConnect.add(message);
    }

    /** Pushes to every app connected now; returns how many got it. */
    public int push(MessageBase.Message message) {
        int count = clients.size();
        clients.writeAndFlush(message);
        return count;
    }

    /** Waits up to timeoutMs for a message from the app that matches; null if none came. */
    public synchronized MessageBase.Message await(Predicate<MessageBase.Message> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        int seen = 0;
        while (true) {
            for (; seen < received.size(); seen++) {
                if (match.test(received.get(seen))) {
                    return received.get(seen);
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    public int clientCount() {
        return clients.size();
    }

    private synchronized void record(MessageBase.Message message) {
        received.add(message);
        notifyAll();
    }

    private synchronized List<MessageBase.Message> onConnectMessages() {
        return new ArrayList<>(onConnect);
    }

    public static String toJson(MessageBase.Message message) {
        try {
            String json = JsonFormat.printer().usingTypeRegistry(REGISTRY).omittingInsignificantWhitespace().print(message);
            return json.length() > PRINT_LIMIT ? json.substring(0, PRINT_LIMIT) + "... (" + json.length() + " chars)" : json;
        } catch (InvalidProtocolBufferException e) {
            return message.toString();
        }
    }

    /** Every message type of com.cytadex.protobuf: the file descriptor of each outer class there. */
    private static JsonFormat.TypeRegistry registry() {
        JsonFormat.TypeRegistry.Builder builder = JsonFormat.TypeRegistry.newBuilder();
        ClassLoader loader = AppServer.class.getClassLoader();
        try {
            for (ClassPath.ClassInfo info : ClassPath.from(loader).getTopLevelClasses("com.cytadex.protobuf")) {
                try {
                    Object file = Class.forName(info.getName(), false, loader).getMethod("getDescriptor").invoke(null);
                    builder.add(((Descriptors.FileDescriptor) file).getMessageTypes());
                } catch (NoSuchMethodException e) {
                    // not a .proto file's class (a test of the package)
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        return builder.build();
    }

    /** A JSON message, or "type [msg]". */
    public static MessageBase.Message parse(String text) throws InvalidProtocolBufferException {
        text = text.trim();
        MessageBase.Message.Builder builder = MessageBase.Message.newBuilder();
        if (text.startsWith("{")) {
            JsonFormat.parser().usingTypeRegistry(REGISTRY).merge(text, builder);
            return builder.build();
        }
        String[] parts = text.split("\\s+", 2);
        builder.setType(Integer.parseInt(parts[0]));
        if (parts.length > 1) {
            builder.setMsg(parts[1]);
        }
        return builder.build();
    }

    private static MessageBase.Message read(String path) throws IOException {
        return parse(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    private class Handler extends SimpleChannelInboundHandler<MessageBase.Message> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            clients.add(ctx.channel());
            System.out.println("app connected from " + ctx.channel().remoteAddress());
            for (MessageBase.Message m : onConnectMessages()) {
                ctx.writeAndFlush(m);
                System.out.println("-> type " + m.getType() + " " + toJson(m));
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            System.out.println("app disconnected " + ctx.channel().remoteAddress());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MessageBase.Message msg) {
            if (msg.getCmd() == MessageBase.Message.CommandType.PING) {
                ctx.writeAndFlush(MessageBase.Message.newBuilder().setCmd(MessageBase.Message.CommandType.PONG).build());
                System.out.println("<- PING " + msg.getMsg());
            } else if (msg.getCmd() == MessageBase.Message.CommandType.NORMAL) {
                System.out.println("<- type " + msg.getType() + " " + toJson(msg));
            }
            record(msg);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            System.out.println("connection error: " + cause);
            ctx.close();
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("usage: AppServer port [file ...]");
            return;
        }
        AppServer server = new AppServer(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            server.pushOnConnect(read(args[i]));
        }
        System.out.println("listening on 127.0.0.1:" + server.start());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                MessageBase.Message m = new File(line.trim()).isFile() ? read(line.trim()) : parse(line);
                System.out.println("-> type " + m.getType() + " to " + server.push(m) + " app(s) " + toJson(m));
            } catch (IOException | RuntimeException e) {
                System.out.println("not a message: " + e);
            }
        }
        server.stop();
    }
}
