/*
 * Console routine that reads an integer, echoes it and prints a word for 1 or 2.
 */
package com.zy.com.Med;

import java.util.Scanner;

public class Demo1 {

     public String Test_demo1(){
        //判断
        System.out.println("请输入要进行比对的数值：");
        Integer n = new Scanner(System.in).nextInt();
        System.out.println("输入的是："+n);
        // With no break, cases 1 and 2 run on into default, so every value, including 1 and 2,
        // returns "0".
        switch (n){
            case 1:{
                if (n == 1){
                    System.out.println("yes");
                }
            }
            case 2 :{
                if (n == 2){
                    System.out.println("ok");
                }
            }
            default:
                return "0" ;
        }

    }
}
