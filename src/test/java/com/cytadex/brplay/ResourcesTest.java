package com.cytadex.brplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The resource package that aapt builds loads, and the ids that the tracked R classes give (their literal values) open
 * the resources of those names; every (name, value) of the tracked R.java files is the generated R's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ResourcesTest {

    @Test
    public void trackedIdsOpenTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f0700b3, R.dimen.dp_100);
        assertEquals((int) (100 * res.getDisplayMetrics().density + 0.5f), res.getDimensionPixelSize(0x7f0700b3));
        assertEquals("U盘已插入", res.getString(0x7f11031e));
        assertEquals("全天开机", res.getStringArray(2130903057)[1]);  // timing R.array.timingform: mode 1
        // ElevatorPresentation finds a weather icon by name
        int icon = res.getIdentifier("icon_day_00", "drawable", "com.cytadex.brplay");
        assertEquals(2131231270, icon);
        assertTrue(res.getDrawable(icon, null) instanceof BitmapDrawable);
    }

    @Test
    public void generatedRKeepsEveryTrackedValue() throws Exception {
        Pattern entry = Pattern.compile("class\\s+(\\w+)|int(\\[\\])?\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);");
        Path src = Paths.get("src/main/java");
        List<Path> tracked;
        try (Stream<Path> s = Files.walk(src.resolve("com"))) {
            tracked = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        int checked = 0;
        for (Path p : tracked) {
            String pkg = src.relativize(p.getParent()).toString().replace(File.separatorChar, '.');
            String text = new String(Files.readAllBytes(p), "UTF-8").replaceAll("(?s)/\\*.*?\\*/|//[^\n]*", "");
            Matcher m = entry.matcher(text);
            String type = null;
            while (m.find()) {
                if (m.group(1) != null) {
                    type = m.group(1);
                    continue;
                }
                String name = m.group(3);
                // a tracked layout keeps its id once its file is written (build/generate.sh)
                if (type.equals("layout") && !new File("src/main/res/layout/" + name + ".xml").exists()) continue;
                Object got = Class.forName(pkg + ".R$" + type).getField(name).get(null);
                if (m.group(2) == null) {
                    assertEquals(pkg + " " + type + "." + name, (int) Long.decode(m.group(4).trim()).longValue(), got);
                } else {
                    // aapt 1 gives attr the first type id (0x01): the attrs keep their entry numbers, and so their order
                    String[] v = m.group(4).replaceAll("[{}\\s]", "").split(",");
                    int[] want = new int[v.length];
                    for (int i = 0; i < v.length; i++) want[i] = Integer.decode(v[i]) & 0xff00ffff | 0x010000;
                    assertArrayEquals(pkg + " " + name, want, (int[]) got);
                }
                checked++;
            }
        }
        assertTrue("tracked entries read: " + checked, checked > 2600);
    }
}
