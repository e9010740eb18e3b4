/*
 * Declares a converter that turns a raw response string into an object of the given class.
 */
package com.example.lib_network.convert;

public interface INetworkResultConvert {
    Object convert(String string, Class<?> classType);
}
