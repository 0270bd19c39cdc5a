package ru.pelraro.portal.data.tiles;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.portal.model.Tile;

public class TileLookup {

	private final Map<String, Tile> tilesByHost;

	public TileLookup(final List<Tile> tiles) {
		tilesByHost = new HashMap<>();
		indexTiles(tiles);
	}

	private void indexTiles(List<Tile> tiles) {
		for (Tile tile : tiles) {
			try {
				tilesByHost.put(extractHost(tile.getUrl()), tile);
			} catch (URISyntaxException ignored) {
			}
		}
	}

	private String extractHost(String url) throws URISyntaxException {
		String host = new URI(url).getHost();
		if (host == null) {
			throw new URISyntaxException(url, "No host");
		}
		if (host.startsWith("www.")) {
			host = host.substring(4);
		}
		if (host.startsWith("m.")) {
			host = host.substring(2);
		}
		return host;
	}

	/**
	 * Never returns null: both a miss and an unparsable URL give Tile.Companion.empty().
	 */
	public Tile findTile(String url) {
		final String host;
		try {
			host = extractHost(url);
		} catch (URISyntaxException e) {
			return Tile.Companion.empty();
		}
		final Tile tile = tilesByHost.get(host);
		if (tile != null) {
			return tile;
		}
		return Tile.Companion.empty();
	}

}
