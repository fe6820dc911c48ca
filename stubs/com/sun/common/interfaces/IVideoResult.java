/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the answer to a reward video. */
package com.sun.common.interfaces;

public interface IVideoResult {
    void OnReward();

    void OnClose();

    void OnError(String error);
}
