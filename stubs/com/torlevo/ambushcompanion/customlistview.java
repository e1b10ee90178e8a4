package com.torlevo.ambushcompanion;

/** Stand-in for the B4X library class CustomListView, as b4xlongtexttemplate uses it: the colours of its text items. */
public class customlistview {
    public int _defaulttextcolor, _defaulttextbackgroundcolor;
}
