/*
 * Holds one screen's text entry: the screen id, the declared text length and the text bytes.
 */
package com.milerio.spec;

public class SpecBookShelfParam_ScreenText extends Spec {
    public byte m_scrid;
    public byte m_scr_TextLen;
    public byte[] m_scr_Text;

    public SpecBookShelfParam_ScreenText() {
        m_scrid = 0x00;
        m_scr_TextLen = 0x00;
        m_scr_Text = null;
    }
}
