package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * A raw exchange with a connected tag: request and response data.
 */
public class SpecTagTransc extends Spec {
    public BufferPack m_reqData = new BufferPack(256);
    public BufferPack m_respData = new BufferPack(256);
}
