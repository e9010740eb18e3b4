/*
 * Deep-copies a list by serialising it to an in-memory byte array and reading it back, so the copy
 * shares no objects with the source.
 */
package com.cj.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * @func 集合的拷贝
 */
public class CollectionUtils {

    /**
     * The list and every element must be Serializable; otherwise the write throws, the exception
     * is printed and null is returned. A null src serialises as null and also yields null.
     */
    public static <T> List<T> deepCopy(List<T> src){
        List<T> dest = null;
        ByteArrayOutputStream byteOut = null;
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        try{
            byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            // Unchecked cast; the object read back has the same runtime type as src.
            dest = (List<T>) in.readObject();
        } catch (IOException e){
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            e.printStackTrace();
        } finally {
            if (out != null){
                try {
                    out.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (in != null){
                try {
                    in.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        return dest;
    }
}
