/*
 * Converts a floating-menu protobuf message into a rotating-menu model and back, field by field,
 * with each bubble-menu entry mapped to a menu element in list order. The two directions mirror
 * each other: x/y become l/t, the enable flag's sense is flipped, and the string resolution
 * becomes the integer orientation.
 */
package com.cytadex.protobuftool;

import com.cytadex.model.RotatingMenuElement;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.protobuf.FloatingMenuRes;
import com.cytadex.util.IntegerUtil;

import java.util.ArrayList;

public class ProtobufConvertHelper {
    
    /**
     * Sets the model's element list to a fresh list, so its elements are exactly the message's
     * bubble menus, in the same order.
     */
    public static RotatingMenuModel floatingMenuToRotatingMenuModel(FloatingMenuRes.FloatingMenu floatingMenu) {
        RotatingMenuModel rotatingMenuModel = new RotatingMenuModel();
        rotatingMenuModel.themeUrl = floatingMenu.getTheme();
        // The (v + 1) % 2 step swaps the flag's sense: a parsed 0 gives 1 and a parsed 1 gives 0,
        // and rotatingMenuModelToFloatingMenu applies the same step to turn it back.
        rotatingMenuModel.enable = (IntegerUtil.parseInt(floatingMenu.getEnable()) + 1) % 2;
        rotatingMenuModel.w = floatingMenu.getW();
        rotatingMenuModel.h = floatingMenu.getH();
        rotatingMenuModel.l = floatingMenu.getX();
        rotatingMenuModel.t = floatingMenu.getY();
        rotatingMenuModel.orientation = IntegerUtil.parseInt(floatingMenu.getResolution());
        rotatingMenuModel.elements = new ArrayList<>();
        for (FloatingMenuRes.BubbleMenu bubbleMenu : floatingMenu.getBubbleMenuList()) {
            rotatingMenuModel.elements.add(bubbleMenuToRotatingMenuElement(bubbleMenu));
        }
        return rotatingMenuModel;
    }
    
    
    public static RotatingMenuElement bubbleMenuToRotatingMenuElement(FloatingMenuRes.BubbleMenu bubbleMenu) {
        RotatingMenuElement rotatingMenuElement = new RotatingMenuElement(bubbleMenu.getIcon(), bubbleMenu.getName(), bubbleMenu.getNo());
        rotatingMenuElement.key = bubbleMenu.getKey();
        return rotatingMenuElement;
    }
    
    public static FloatingMenuRes.FloatingMenu rotatingMenuModelToFloatingMenu(RotatingMenuModel rotatingMenuModel) {
        FloatingMenuRes.FloatingMenu.Builder builder = FloatingMenuRes.FloatingMenu.newBuilder()
                .setEnable(String.valueOf((rotatingMenuModel.enable + 1) % 2))
                .setTheme(rotatingMenuModel.themeUrl)
                .setW(rotatingMenuModel.w)
                .setH(rotatingMenuModel.h)
                .setX(rotatingMenuModel.l)
                .setY(rotatingMenuModel.t)
                .setResolution(rotatingMenuModel.orientation + "");
        // The element list must be non-null, since an enhanced for loop over null throws.
        for (RotatingMenuElement rotatingMenuElement : rotatingMenuModel.elements) {
            builder.addBubbleMenu(rotatingMenuElementToBubbleMenu(rotatingMenuElement));
        }
        return builder.build();
    }
    
    /**
     * Protobuf-generated builders throw on a null object value, so each object field read from the
     * element must be set.
     */
    public static FloatingMenuRes.BubbleMenu rotatingMenuElementToBubbleMenu(RotatingMenuElement rotatingMenuElement) {
        return FloatingMenuRes.BubbleMenu
                .newBuilder()
                .setIcon(rotatingMenuElement.icon)
                .setName(rotatingMenuElement.text)
                .setNo(rotatingMenuElement.command)
                .setKey(rotatingMenuElement.key)
                .build();
    }
    
    
    
}
