// Stand-in for the vendor's sign-in SDK (not served): one signed-in account; the stand-in never makes one.
package ru.pelraro.a.a.a;

import java.util.Date;

public interface b_2 {
    /** The e-mail address. */
    String a();

    String b();

    String c();

    /** The avatar's address. */
    String d();

    /** The account's code; -1 means no account. */
    int e();

    /** The date the account was added. */
    Date f();
}
