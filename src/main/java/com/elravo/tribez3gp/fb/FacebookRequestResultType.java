/*
 * Tags a request result: none, one user, or an array of users.
 */
package com.elravo.tribez3gp.fb;

public enum FacebookRequestResultType
{
    NONE,
    GRAPH_USER,
    GRAPH_USER_ARRAY,
}
