/*
 * Reads replies on the IPC connection as UTF-8 text and extracts floor and speed values from lines
 * that name them. It publishes both values as a map on the message bus, and only when both are
 * found in the same read. When the channel goes inactive and the client has not been stopped, it
 * schedules IpcClient.start after 30 seconds. An error closes the channel, and that close leads to
 * channelInactive and its reconnect rule.
 */
package com.cytadex.special.tipei;

import com.cytadex.bus.Messenger;
import com.cytadex.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IpcClientHandler extends SimpleChannelInboundHandler<ByteBuf> {

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {

    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogUtil.i("Communicate", "elevator channel inactive");
        // Every channel shares this handler type, so the reconnect decision comes from the single
        // client's isStop flag rather than from handler state.
        final IpcClient client = IpcClient.getInstance();
        if (!client.isStop()) {
            // Runs on this channel's event loop after 30 seconds, and start then closes whatever
            // channel is current before connecting again.
            ctx.channel().eventLoop().schedule(() -> {
                client.start("channelInactive");
                LogUtil.e("Communicate", "elevator reconnect");
            }, 30, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, ByteBuf msg) throws Exception {
        // Each read is parsed on its own. floor and speed are locals, so a value received in an
        // earlier read is not carried over to the next one.
        byte[] buf = new byte[msg.readableBytes()];
        msg.readBytes(buf);
        String str = new String(buf, "UTF-8").trim();
        LogUtil.i("Communicate", "receive from elevator " + str);
        String floor = "";
        String speed = "";
        // each line looks like "key": "value", pick out floor and speed
        String[] lines = str.split("\n");
        if (lines.length > 0) {
            for (String line : lines) {
                if (line.contains("floor")) {
                    // All whitespace is removed first, so a line such as "floor": "3", becomes
                    // "floor":"3", and splits on ':' into two parts. The second part loses its
                    // quotes and comma, giving 3. A line with more than one colon is skipped.
                    String content = line.replaceAll("\\s*", "");
                    String[] f = content.split(":");
                    if (f.length == 2) {
                        floor = f[1].replace("\"", "").replace(",", "");
                    }
                }
                if (line.contains("speed")) {
                    String content = line.replaceAll("\\s*", "");
                    String[] f = content.split(":");
                    if (f.length == 2) {
                        speed = f[1].replace("\"", "").replace(",", "");
                    }
                }
            }
        }

        // A map is sent only when both fields are non-empty, so a partial update sends nothing.
        if (!floor.equals("") && !speed.equals("")) {
            Map<String, String> value = new LinkedTreeMap<>();
            value.put("floor", floor);
            value.put("speed", speed);
            Messenger.getDefault().send(value, "ELevatorTitleViewModel_get_elevatorinfo");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        LogUtil.e("Communicate", "elevator channel error " + cause);
        // Closing fires channelInactive, which schedules a reconnect unless the client was
        // stopped.
        ctx.close();
    }

}
