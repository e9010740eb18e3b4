package com.telbelia.rope.exam.behavior;

/**
 * @Describe : 心率跳绳
 */
public class HeartRopeBehavior extends CommandBehavior {
    /**
     * Empty body: this rope type sends no start commands here.
     */
    @Override
    protected void startCommands() {
    }

}
