package ru.pelraro.portal.util

/**
 * Checks whether a URL host is a literal IP address. The text alone is parsed, nothing is looked
 * up, so the checks are cheap and never touch the network.
 */
object HostUtils {

    private const val IPV6_GROUPS = 8
    private const val IPV4_IN_IPV6_GROUPS = 2

    /**
     * Four dot-separated decimal numbers 0..255, such as "192.168.0.1". Null is not an address.
     */
    @JvmStatic
    fun isIpv4Address(host: String?): Boolean {
        if (host == null) return false
        val parts = host.split('.')
        return parts.size == 4 && parts.all { isIpv4Part(it) }
    }

    /**
     * An IPv6 address such as "2001:db8::1", also in the brackets a URL puts around it
     * ("[::1]"), with an optional zone ("fe80::1%wlan0") and an IPv4 tail ("::ffff:10.0.0.1").
     * Null is not an address.
     */
    @JvmStatic
    fun isIpv6Address(host: String?): Boolean {
        if (host == null) return false
        var address = host
        if (address.startsWith("[") && address.endsWith("]")) {
            address = address.substring(1, address.length - 1)
        }
        val zoneStart = address.indexOf('%')
        if (zoneStart >= 0) {
            if (zoneStart == address.length - 1) return false
            address = address.substring(0, zoneStart)
        }
        if (!address.contains(':')) return false

        val halves = address.split("::")
        if (halves.size > 2) return false
        val compressed = halves.size == 2
        val groups = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(':') }

        var groupCount = 0
        groups.forEachIndexed { index, group ->
            if (index == groups.size - 1 && group.contains('.')) {
                // An IPv4 tail stands for the last two 16-bit groups.
                if (!isIpv4Address(group)) return false
                groupCount += IPV4_IN_IPV6_GROUPS
            } else {
                if (group.isEmpty() || group.length > 4 || !group.all { isHexDigit(it) }) return false
                groupCount += 1
            }
        }
        // "::" stands for at least one group of zeros.
        return if (compressed) groupCount < IPV6_GROUPS else groupCount == IPV6_GROUPS
    }

    private fun isIpv4Part(part: String): Boolean {
        if (part.isEmpty() || part.length > 3 || !part.all { it in '0'..'9' }) return false
        // A leading zero would read as octal in some parsers, so "01" is refused.
        if (part.length > 1 && part[0] == '0') return false
        return part.toInt() <= 255
    }

    private fun isHexDigit(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
}
