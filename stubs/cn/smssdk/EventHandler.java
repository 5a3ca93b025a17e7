package cn.smssdk;

/**
 * Stand-in for Mob's SMSSDK EventHandler: the app's listener for code sending and checking.
 */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
