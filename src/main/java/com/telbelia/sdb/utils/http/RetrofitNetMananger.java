/*
 * Builds a Retrofit client whose base URL is a fixed host plus the constructor's path, with Gson
 * converting JSON, and returns the API interface from it.
 */
package com.telbelia.sdb.utils.http;

import com.example.lib_network.api.BanlanceNetApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNetMananger {

    private String path;



    public RetrofitNetMananger( String path){
        this.path = path ;
    }


    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a base URL whose path does not
     * end in a slash, so a non-empty path must end with one.
     */
    public BanlanceNetApiInterface requestNetWork(){

        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl("https://api.training.example" + path )

                .addConverterFactory(GsonConverterFactory.create())

                .build();

        return retrofit.create(BanlanceNetApiInterface.class);

    }
}
