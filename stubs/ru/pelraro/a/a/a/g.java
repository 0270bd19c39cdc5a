// Stand-in for the vendor's sign-in SDK (not served): the status of a failed request.
package ru.pelraro.a.a.a;

public final class g {
}
