/*
 * Callbacks through which the activity forwards its create, resume and stop.
 */
package com.selranex.zombie;

/**
 * Activity life-cycle hooks that ZombieActivity forwards to the publish channel.
 */
public interface IPublishChannelExt {
    void onCreate(ZombieActivity baseGameActivity);

    void onResume();

    void onStop();
}
