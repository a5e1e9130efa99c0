/* Stand-in for db4o's QueryComparator: orders the results of a query. */
package com.db4o.query;

public interface QueryComparator {

    int compare(Object first, Object second);
}
