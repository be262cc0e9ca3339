/*
 * Implements the empty WzList model interface and adds no members.
 */
package com.shop.aui.WzList;

public class WzListModel implements WzListContract.IWzListModel {
}
