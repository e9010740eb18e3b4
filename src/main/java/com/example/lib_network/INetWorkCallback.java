/*
 * Declares only two int constants, STRING as 0 and BEAN as 1.
 */
package com.example.lib_network;

public interface INetWorkCallback {

    int STRING = 0;

    int BEAN = 1;

}
