// Stand-in for NodeMedia's NodePlayerDelegate: the player's event callback.
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
