package com.telbelia.rope.exam.behavior;

/**
 * Each rope type supplies its own start commands; protected, so only subclasses and this package
 * can call it.
 */
public abstract class CommandBehavior {
    /**
     * 开始指令
     */
    protected abstract void startCommands();
}
