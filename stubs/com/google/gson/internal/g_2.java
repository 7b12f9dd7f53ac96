// Stand-in for Gson's internal ObjectConstructor under its R8 name g_2 (construct() renamed e()).
package com.google.gson.internal;

public interface g_2 {
    Object e();
}
