/*
 * Computes a file's MD5 as 32 lowercase hex digits, first creating an empty file when the path
 * does not exist; main only runs the console routine.
 */
package com.zy.com.Service;

import com.zy.com.Med.Demo1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DemoService1 {

    public static String getMD5(String filePath) throws Exception {
        File file = new File(filePath);
        // A missing file is created empty; mkdir makes only one parent level.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdir();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //获得文件输入流对象
        FileInputStream fis = new FileInputStream(file);
        MessageDigest md = MessageDigest.getInstance("MD5");

        byte[] buffer = new byte[1024];
        int length = -1;
        while ((length = fis.read(buffer)) != -1) {
            //更新摘要
            md.update(buffer,0 ,length );
        }
        //计算哈希值
        BigInteger bi = new BigInteger(1,md.digest());
        //关闭资源
        fis.close();
        //返回哈希值的十六进制字符串
        return String.format("%032x", bi);
    }

    public static void main(String[] args) {
        Demo1 demo1 = new Demo1();
        demo1.Test_demo1();

    }



}
