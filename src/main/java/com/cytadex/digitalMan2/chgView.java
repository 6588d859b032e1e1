/*
 * Rebuilds the menu layer of the screen for one theme index. It stops and removes the old menuUi
 * objects, then creates new ones from the theme's menus or, when the theme has none, from the
 * global menu2 list. Next it draws the theme's logo or the global logo, and finally starts every
 * new menu when adMute is 0. evParent[2] is the menu layer and evParent[1] is handed to each
 * menuUi.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class chgView {
    public static void chgMenuAndLogo(Context forContent, RelativeLayout[] evParent, uiManager.UIPara m_UIPara,
                                   ArrayList<menuUi> m_menunui, remoteDMan.menuCb uiMenuCb, msgShow.epubSndSta mdlCBack,
                                   int filteringBook, int adMute)
    {
        try{
            // Old menus are stopped before the list is cleared, so they do not keep running after
            // they are dropped.
            if(m_menunui!=null && !m_menunui.isEmpty()){
                for (int i=0;i<m_menunui.size();i++)
                    m_menunui.get(i).stop();
                m_menunui.clear();
            }
            evParent[2].removeAllViews();//清空Menu层

            // The theme's menus are used only when filteringBook falls within uiPraLst and that
            // theme has at least one menu. Otherwise the global menu2 entries are used.
            if(filteringBook < m_UIPara.uiPraLst.size() && !m_UIPara.uiPraLst.get(filteringBook).themeMenu.isEmpty()){
                for(int i=0;i<m_UIPara.uiPraLst.get(filteringBook).themeMenu.size();i++) {
                    if(m_UIPara.uiPraLst.get(filteringBook).themeMenu.get(i).menu.isEmpty())
                        continue;;
                    // Empty theme menus are skipped, and so are menus whose first item has type
                    // "7". The menu index i is passed twice to menuUi.
                    if(!m_UIPara.uiPraLst.get(filteringBook).themeMenu.get(i).menu.get(0).type.equals("7"))//有菜单_非分卷
                        m_menunui.add(new menuUi(evParent[2],evParent[1],m_UIPara,i,i,forContent,adMute,mdlCBack,filteringBook,uiMenuCb));
                }
            }else {
                if (!m_UIPara.menu2.isEmpty()) {
                    for (int i = 0; i < m_UIPara.menu2.size(); i++)
                        m_menunui.add(new menuUi(evParent[2], evParent[1], m_UIPara, i, i, forContent, adMute,mdlCBack,filteringBook,uiMenuCb));
                }
            }

            // The theme logo takes precedence when its image is set and its width is non-zero.
            // Otherwise the global logo is drawn if it has both a width and a URL. In either case
            // the file is looked up by name under imgPath.
            if(filteringBook < m_UIPara.uiPraLst.size() && m_UIPara.uiPraLst.get(filteringBook).logoImg != null && m_UIPara.uiPraLst.get(filteringBook).logoW != 0) {
                String ffn = dmTools.getFileName(m_UIPara.uiPraLst.get(filteringBook).logoImg);
                dmTools.chkDgHmLogo(evParent[2],forContent,m_UIPara.uiPraLst.get(filteringBook).logoX, m_UIPara.uiPraLst.get(filteringBook).logoY, m_UIPara.uiPraLst.get(filteringBook).logoW, m_UIPara.uiPraLst.get(filteringBook).logoH, m_UIPara.imgPath + ffn);
            } else
            if(m_UIPara.logoW != 0 && m_UIPara.logoUrl != null)
                dmTools.chkDgHmLogo(evParent[2],forContent,m_UIPara.logoX, m_UIPara.logoY, m_UIPara.logoW, m_UIPara.logoH, m_UIPara.imgPath + dmTools.getFileName(m_UIPara.logoUrl));
            // With adMute at 0, each new menu is started by calling doEvt, in list order.
            if(adMute == 0 && m_menunui!=null) {
                for (int i = 0; i < m_menunui.size(); i++)
                    (m_menunui.get(i)).doEvt();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
