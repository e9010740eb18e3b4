/*
 * A single method that sends a command, taking and returning nothing.
 */
package com.example.lib_ble.command;

/**
 * 发送命令
 * */
public interface IBleCommand {

     void sendCommand();

}
