package com.cytadex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The time, hex and file-name rules and the root-command runner that the play engine, downloads
 * and devices rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class CommonUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dayTimesAndDates() {
        assertEquals(5400000L, CommonUtil.getDayTime("013000"));
        assertEquals(86399000L, CommonUtil.getDayTime("235959"));
        assertEquals(-1L, CommonUtil.getDayTime(""));
        assertEquals(-1L, CommonUtil.getDayTime("1230"));
        // milliDuring "HHmmssSSS"; unset gives -1 so callers fall back to during
        assertEquals(15500L, CommonUtil.getDayTime2("000015500"));
        assertEquals(-1L, CommonUtil.getDayTime2(""));

        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 5);
        assertEquals(day.getTimeInMillis(), CommonUtil.getDateTimeFromDate("20240305"));
        assertEquals(-1L, CommonUtil.getDateTimeFromDate("x"));

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        day.set(2024, Calendar.MARCH, 5, 8, 30, 0);
        assertEquals(day.getTimeInMillis(), CommonUtil.parseLongTime(format, "20240305083000"));
        assertEquals(-1L, CommonUtil.parseLongTime(format, ""));
        assertNull(CommonUtil.parseDateTime(format, "bad"));
        assertEquals("2024-03-05-08-30", CommonUtil.convertDateFormat("20240305083000", format, new SimpleDateFormat("yyyy-MM-dd-HH-mm")));

        long now = CommonUtil.getCurrentDayTime();
        assertTrue(now >= 0 && now < 86400000L);
        assertEquals("01:30:00.250", CommonUtil.printTimeFromDayTime(5400250L));
        assertEquals("05", CommonUtil.fillZeroPrefix(5));
        assertTrue(CommonUtil.checkBeforePower("10"));
        assertFalse(CommonUtil.checkBeforePower("-1"));
    }

    @Test
    public void hexAndNumbers() {
        assertEquals("0AFF10", CommonUtil.byte2Hex(new byte[]{0x0A, (byte) 0xFF, 0x10}));
        assertEquals("FF10", CommonUtil.byte2Hex(new byte[]{0x0A, (byte) 0xFF, 0x10}, 1, 3));
        assertArrayEquals(new byte[]{(byte) 0xAA, 0x06, 0x03, 0x02, 0x00, (byte) 0xBB}, CommonUtil.hexStringToBytes("AA06030200BB"));
        assertNull(CommonUtil.hexStringToBytes("AA0"));
        assertEquals("#80112233", CommonUtil.convertColor("#11223380"));
        assertEquals("#112233", CommonUtil.convertColor("#112233"));
        assertEquals(120, CommonUtil.getCommonDivisor(1920, 1080));
        assertTrue(CommonUtil.isNumeric("12.5"));
        assertFalse(CommonUtil.isNumeric("12a"));
        assertTrue(CommonUtil.isPositiveInteger("30"));
        assertFalse(CommonUtil.isPositiveInteger("0"));
        assertEquals(0, CommonUtil.parseInt("x"));
    }

    @Test
    public void fileNames() {
        String md5 = "0123456789abcdef0123456789abcdef";
        assertEquals(md5, CommonUtil.getMd5FromFileName("clip_" + md5 + ".mp4"));
        assertEquals("", CommonUtil.getMd5FromFileName("clip.mp4"));
        assertEquals("a.jpg", CommonUtil.getFileName("http://h/x/a.jpg"));
        assertEquals("/sd/brmedia/android/", CommonUtil.getFileDirectory("/sd/brmedia/android/Task--1.protoGen"));
        assertEquals(".png", CommonUtil.getFileSuffix("http://h/x.y/cover.png"));
        assertTrue(CommonUtil.isApkFile("/u/update.APK"));
        assertTrue(CommonUtil.isPlugFile("agora.plug"));
        assertFalse(CommonUtil.isPlugFile("agora.apk"));
        assertTrue(CommonUtil.isImageSuffix("http://h/a.JPG"));
        assertTrue(CommonUtil.isVideoSuffix("/m/v.mp4"));
        assertFalse(CommonUtil.isVideoSuffix("/m/v.jpg"));
    }

    @Test
    public void fileSortIsNewestFirstAndFilesOnly() throws Exception {
        File dir = tmp.getRoot();
        File old = tmp.newFile("Task--old.protoGen");
        File newer = tmp.newFile("Task--new.protoGen");
        File other = tmp.newFile("origin");
        tmp.newFolder("sub");
        old.setLastModified(1000000L);
        other.setLastModified(2000000L);
        newer.setLastModified(3000000L);

        assertEquals(List.of(newer, other, old), CommonUtil.getFileSort(dir.getAbsolutePath()));
        assertEquals(List.of(newer, old), CommonUtil.getTaskFileSort(dir.getAbsolutePath()));
        assertTrue(CommonUtil.getFileSort(new File(dir, "missing").getAbsolutePath()).isEmpty());
    }

    @Test(timeout = 30000)
    public void commandOutputLargerThanAPipeIsReadWhole() throws Exception {
        // a build.prop dump, as getSysVer reads it, of more than a pipe's 64 KB
        File prop = tmp.newFile("build.prop");
        String line = "ro.product.brand=rockchip\n";
        Files.write(prop.toPath(), line.repeat(8000).getBytes());

        GlobalFunc.CommandResult result = GlobalFunc.runCmdWithRoot("cat " + prop.getPath(), true);

        assertEquals(0, result.result);
        assertEquals(line.length() * 8000, result.successMsg.length());
    }
}
