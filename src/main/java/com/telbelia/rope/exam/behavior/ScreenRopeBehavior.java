package com.telbelia.rope.exam.behavior;

/**
 * @Describe :    屏显类的绳子行为
 */
public class ScreenRopeBehavior extends CommandBehavior {

    /**
     * Empty body: this rope type sends no start commands here.
     */
    @Override
    protected void startCommands() {
    }
}
