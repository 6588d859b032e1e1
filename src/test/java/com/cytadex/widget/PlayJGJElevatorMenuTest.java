package com.cytadex.widget;

import static com.cytadex.widget.Player.area;
import static com.cytadex.widget.Player.task;
import static com.cytadex.widget.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.protobuf.TaskRes;
import com.cytadex.special.jianguanjia.JGJInterface;
import com.cytadex.stand.JgjServer;
import com.cytadex.stand.MiniHttp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The elevator information area (type 17) as MainActivity builds it from a task, polling the JGJ API stand-in
 * that Setting jgjDomain points at for the elevator of Setting jgjRegisterNumber.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class PlayJGJElevatorMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JgjServer server;
    private Player player;

    @After
    public void tearDown() {
        if (player != null) {
            player.stop();
        }
        if (server != null) {
            server.close();
        }
    }

    /** Row i of a list; "" before it is laid out. */
    private static String row(View root, int list, int i) {
        View row = ((RecyclerView) root.findViewById(list)).getChildAt(i);
        return row == null ? "" : ((TextView) row).getText().toString();
    }

    @Test
    public void panelShowsTheElevatorOfTheRegisterNumber() throws Exception {
        Player.storage(tmp.getRoot());
        Arrays.fill(JGJInterface.jsonResponses, null);
        server = new JgjServer(0);
        server.addElevator("31104403", MiniHttp.obj("propertyPhone", "021-5550101", "maintenancePhone", "021-5550102",
                "healthScore", "95", "position", "B座", "runningTime", "3年"));
        server.ride("31104403", 7, 4);
        server.event("31104403", "shelter");
        Setting.setStringItem("jgjDomain", server.domain());
        Setting.setStringItem("jgjRegisterNumber", "31104403");
        player = Player.start(task("elevator", TaskRes.Template.newBuilder().addArea(area(17, 0, 0, 1080, 1920))));

        View root = player.layout();
        waitFor("panel built", () -> root.findViewById(R.id.txt_jgj_currFloor) != null);
        TextView floor = root.findViewById(R.id.txt_jgj_currFloor);
        TextView qrcode = root.findViewById(R.id.txt_jgj_qrcode);
        waitFor("panel filled", () -> floor.getText().toString().equals("7楼") && qrcode.getText().length() > 0
                && row(root, R.id.recycler_jgj_basicinfo, 1).equals("物业电话：021-5550101")
                && row(root, R.id.recycler_jgj_statistics, 1).equals("乘梯人次：4人") && row(root, R.id.recycler_jgj_event, 2).equals("遮挡门：1次"));

        assertEquals("注册代码：31104403", row(root, R.id.recycler_jgj_basicinfo, 0));
        assertEquals("维保电话：021-5550102", row(root, R.id.recycler_jgj_basicinfo, 2));
        assertEquals("启动次数：1次", row(root, R.id.recycler_jgj_statistics, 3));
        assertEquals("95分", ((TextView) root.findViewById(R.id.txt_jgj_healthscore)).getText().toString());
        assertEquals("B座", ((TextView) root.findViewById(R.id.txt_jgj_position)).getText().toString());
        assertNotNull(((ImageView) root.findViewById(R.id.img_jgj_qrcode)).getDrawable());
    }
}
