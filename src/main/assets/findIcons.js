(function () {
    function attr(selector, name) {
        var el = document.querySelector(selector);
        return el ? el.getAttribute(name) : null;
    }
    var result = {
        openGraphImage: attr('meta[property="og:image"]', 'content'),
        microsoftTile: attr('meta[name="msapplication-TileImage"]', 'content')
    };
    var favicons = document.querySelectorAll('link[rel~="icon"]');
    for (var i = 0; i < favicons.length && i < 4; i++) {
        result['favicon' + (i + 1)] = favicons[i].getAttribute('href');
    }
    var appleIcons = document.querySelectorAll('link[rel^="apple-touch-icon"]');
    for (var j = 0; j < appleIcons.length && j < 9; j++) {
        result['appleTouchIcon' + (j + 1)] = appleIcons[j].getAttribute('href');
    }
    return result;
})();
