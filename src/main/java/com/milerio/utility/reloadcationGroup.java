package com.milerio.utility;

import java.util.ArrayList;
import java.util.List;

/** Tags to locate over a group of antennas. */
public class reloadcationGroup {
    public byte[] antennas;
    public List<reloadcationTagInfor> tags = new ArrayList<>();
}
