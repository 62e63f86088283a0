/*
 * Stand-in for four web services the app calls: CheapShark (/cheapshark/), IsThereAnyDeal (/itad/),
 * GamerPower (/gamerpower/) and the Steam store API (/steam/), all on one loopback port. It also
 * serves placeholder images (/img/...) and placeholder store pages (/go/...). Data: stubs/data.json.
 */
package com.pelrora.gdealz.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.roundToInt

class StubServer private constructor(private val server: HttpServer, private val data: Data) {
    val port: Int get() = server.address.port
    private val root get() = "http://127.0.0.1:$port"

    /** Base URL (with trailing slash) of one service: "cheapshark", "itad", "gamerpower" or "steam". */
    fun baseUrl(service: String) = "$root/$service/"

    fun stop() = server.stop(0)

    // ---- data (stubs/data.json); prices are USD -------------------------------------------------

    class Data(val shops: List<Shop>, val games: List<Game>, val giveaways: List<JsonObject>)
    class Shop(val id: Int, val name: String, val cheapshark: String?, val banner: String?, val logo: String?, val icon: String?)
    class Offer(val shop: Int, val price: Double, val regular: Double, val dealID: String?, val since: String, val expiry: String?)
    class Review(val source: String, val score: Int, val count: Int)
    class Game(
        val id: String, val csGameID: String?, val appid: Int?, val title: String, val type: String, val mature: Boolean,
        val releaseDate: String, val earlyAccess: Boolean, val developers: List<String>, val publishers: List<String>,
        val tags: List<String>, val rank: Int, val metacritic: Int, val reviews: List<Review>, val offers: List<Offer>,
        val lows: Map<String, Double?>, val about: String?, val genres: JsonArray?, val categories: JsonArray?,
        val requirements: JsonObject?
    ) {
        val slug get() = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
        val steamReview get() = reviews.find { it.source == "Steam" }
    }

    private class Reply(val code: Int, val body: Any?)

    private fun shop(id: Int) = data.shops.first { it.id == id }
    private fun img(path: String) = "$root/img/$path.png"
    private fun cut(o: Offer) = if (o.regular <= 0) 0 else ((1 - o.price / o.regular) * 100).roundToInt()
    private fun money(v: Double) = String.format(Locale.US, "%.2f", v)
    private fun epoch(date: String) = LocalDate.parse(date).toEpochDay() * 86400
    private fun notFound() = Reply(404, mapOf("status_code" to 404, "reason_phrase" to "Not Found"))
    private fun badRequest(why: String) = Reply(400, mapOf("status_code" to 400, "reason_phrase" to "Bad Request", "details" to why))

    // ---- CheapShark -----------------------------------------------------------------------------

    private fun csDeals() = data.games.flatMap { g ->
        g.offers.filter { g.csGameID != null && it.dealID != null && shop(it.shop).cheapshark != null }.map { g to it }
    }

    private fun csSavings(o: Offer) = if (o.regular <= 0) 0.0 else (1 - o.price / o.regular) * 100

    // CheapShark's rating mixes the saving with the reviews, 0..10.
    private fun dealRating(g: Game, o: Offer) = csSavings(o) / 20 + (g.steamReview?.score ?: 50) / 20.0

    private fun steamRatingText(r: Review?) = when {
        r == null -> null
        r.score >= 95 && r.count >= 500 -> "Overwhelmingly Positive"
        r.score >= 80 && r.count >= 50 -> "Very Positive"
        r.score >= 80 -> "Positive"
        r.score >= 70 -> "Mostly Positive"
        r.score >= 40 -> "Mixed"
        else -> "Mostly Negative"
    }

    private fun csDealJson(g: Game, o: Offer) = mapOf(
        "internalName" to g.title.uppercase().filter { it.isLetterOrDigit() },
        "title" to g.title,
        "metacriticLink" to if (g.metacritic > 0) "/game/pc/${g.slug}/" else null,
        "dealID" to o.dealID,
        "storeID" to shop(o.shop).cheapshark,
        "gameID" to g.csGameID,
        "salePrice" to money(o.price),
        "normalPrice" to money(o.regular),
        "isOnSale" to if (o.price < o.regular) "1" else "0",
        "savings" to String.format(Locale.US, "%.6f", csSavings(o)),
        "metacriticScore" to "${g.metacritic}",
        "steamRatingText" to steamRatingText(g.steamReview),
        "steamRatingPercent" to "${g.steamReview?.score ?: 0}",
        "steamRatingCount" to "${g.steamReview?.count ?: 0}",
        "steamAppID" to g.appid?.toString(),
        "releaseDate" to epoch(g.releaseDate),
        "lastChange" to OffsetDateTime.parse(o.since).toEpochSecond(),
        "dealRating" to String.format(Locale.US, "%.1f", dealRating(g, o)),
        "thumb" to img("cs/${g.csGameID}")
    )

    /**
     * Of CheapShark's deal filters, only storeID, lowerPrice and upperPrice are applied here;
     * others the service takes, such as title, onSale or metacritic, are ignored.
     */
    private fun csDealList(q: Map<String, String>): Reply {
        val stores = q["storeID"]?.split(",")?.filter { it.isNotBlank() }?.toSet()
        val lower = q["lowerPrice"]?.toDoubleOrNull() ?: 0.0
        val upper = q["upperPrice"]?.toDoubleOrNull()
        // Each sort has CheapShark's natural direction; desc=1 turns it round.
        val order: Comparator<Pair<Game, Offer>> = when (q["sortBy"]?.lowercase() ?: "deal rating") {
            "deal rating" -> compareByDescending { dealRating(it.first, it.second) }
            "title" -> compareBy { it.first.title.lowercase() }
            "savings" -> compareByDescending { csSavings(it.second) }
            "price" -> compareBy { it.second.price }
            "metacritic" -> compareByDescending { it.first.metacritic }
            "reviews" -> compareByDescending { it.first.steamReview?.score ?: 0 }
            "release" -> compareByDescending { it.first.releaseDate }
            "store" -> compareBy { shop(it.second.shop).cheapshark!!.toInt() }
            "recent" -> compareByDescending { OffsetDateTime.parse(it.second.since) }
            else -> return badRequest("sortBy")
        }
        val all = csDeals()
            .filter { (_, o) -> stores == null || shop(o.shop).cheapshark in stores }
            .filter { (_, o) -> o.price >= lower && (upper == null || o.price <= upper) }
            .sortedWith(if (q["desc"] == "1") order.reversed() else order)
        val size = (q["pageSize"]?.toIntOrNull() ?: 60).let { if (it in 1..60) it else 60 }
        val page = q["pageNumber"]?.toIntOrNull() ?: 0
        return Reply(200, all.drop(page * size).take(size).map { csDealJson(it.first, it.second) })
    }

    private fun csDealLookup(id: String): Reply {
        val (g, o) = csDeals().find { it.second.dealID == id } ?: return Reply(404, mapOf("error" to "Deal not found"))
        val info = csDealJson(g, o)
        return Reply(200, mapOf(
            "gameInfo" to mapOf(
                "storeID" to info["storeID"], "gameID" to g.csGameID, "name" to g.title, "steamAppID" to info["steamAppID"],
                "salePrice" to info["salePrice"], "retailPrice" to info["normalPrice"],
                "steamRatingText" to info["steamRatingText"], "steamRatingPercent" to info["steamRatingPercent"],
                "steamRatingCount" to info["steamRatingCount"], "metacriticScore" to info["metacriticScore"],
                "metacriticLink" to info["metacriticLink"], "releaseDate" to info["releaseDate"],
                "publisher" to g.publishers.firstOrNull(), "thumb" to info["thumb"]
            ),
            "cheapestPrice" to cheapestEver(g)
        ))
    }

    private fun cheapestEver(g: Game) = mapOf(
        "price" to money(g.lows["all"] ?: g.offers.minOf { it.price }),
        "date" to OffsetDateTime.parse(g.offers.minOf { it.since }).toEpochSecond()
    )

    private fun csStores() = Reply(200, data.shops.filter { it.cheapshark != null }.map {
        mapOf("storeID" to it.cheapshark, "storeName" to it.name, "isActive" to 1,
            "images" to mapOf("banner" to it.banner, "logo" to it.logo, "icon" to it.icon))
    })

    private fun csGames(q: Map<String, String>): Reply {
        val id = q["id"]
        if (id != null) {
            val g = data.games.find { it.csGameID == id } ?: return Reply(404, mapOf("error" to "Game not found"))
            return Reply(200, mapOf(
                "info" to mapOf("title" to g.title, "steamAppID" to g.appid?.toString(), "thumb" to img("cs/${g.csGameID}")),
                "cheapestPriceEver" to cheapestEver(g),
                "deals" to csDeals().filter { it.first === g }.sortedBy { it.second.price }.map { (_, o) ->
                    mapOf("storeID" to shop(o.shop).cheapshark, "dealID" to o.dealID, "price" to money(o.price),
                        "retailPrice" to money(o.regular), "savings" to String.format(Locale.US, "%.6f", csSavings(o)))
                }
            ))
        }
        val title = q["title"]?.lowercase() ?: return badRequest("title or id")
        // CheapShark's games search also takes limit and exact, which are ignored here: every game
        // whose title contains the text is returned.
        return Reply(200, csDeals().groupBy { it.first }.filterKeys { it.title.lowercase().contains(title) }.map { (g, deals) ->
            val best = deals.minBy { it.second.price }.second
            mapOf("gameID" to g.csGameID, "steamAppID" to g.appid?.toString(), "cheapest" to money(best.price),
                "cheapestDealID" to best.dealID, "external" to g.title,
                "internalName" to g.title.uppercase().filter { it.isLetterOrDigit() }, "thumb" to img("cs/${g.csGameID}"))
        })
    }

    // ---- IsThereAnyDeal -------------------------------------------------------------------------

    // Prices are kept in USD and converted for a few countries; any other country pays USD.
    private fun currency(country: String) = when (country.uppercase()) {
        "IN" -> "INR" to 83.0
        "GB" -> "GBP" to 0.8
        "DE", "FR", "IT", "ES", "NL", "AT", "BE", "FI", "IE", "PT" -> "EUR" to 0.92
        else -> "USD" to 1.0
    }

    /**
     * Prices here are USD scaled by the fixed rates in currency(), and any country not listed
     * there gets USD; IsThereAnyDeal instead reports what each shop charges in that country's
     * currency.
     */
    private fun price(usd: Double?, cur: Pair<String, Double>): Map<String, Any>? {
        if (usd == null) return null
        val amount = (usd * cur.second * 100).roundToInt() / 100.0
        return mapOf("amount" to amount, "amountInt" to (amount * 100).roundToInt(), "currency" to cur.first)
    }

    private fun assets(g: Game) = mapOf(
        "boxart" to img("itad/${g.slug}/boxart"), "banner145" to img("itad/${g.slug}/banner145"),
        "banner300" to img("itad/${g.slug}/banner300"), "banner400" to img("itad/${g.slug}/banner400"),
        "banner600" to img("itad/${g.slug}/banner600")
    )

    private fun itadGame(g: Game) = mapOf(
        "id" to g.id, "slug" to g.slug, "title" to g.title, "type" to g.type, "mature" to g.mature, "assets" to assets(g)
    )

    private fun itadDeal(g: Game, o: Offer, cur: Pair<String, Double>, withHistoryLow: Boolean) = linkedMapOf(
        "shop" to mapOf("id" to o.shop, "name" to shop(o.shop).name),
        "price" to price(o.price, cur),
        "regular" to price(o.regular, cur),
        "cut" to cut(o),
        "voucher" to null,
        "storeLow" to price(minOf(o.price, g.lows["all"] ?: o.price), cur),
        "flag" to null,
        "drm" to emptyList<Any>(),
        "platforms" to listOf(mapOf("id" to 1, "name" to "Windows")),
        "timestamp" to o.since,
        "expiry" to o.expiry,
        "url" to "$root/go/${shop(o.shop).name.lowercase().replace(' ', '-')}/${g.slug}"
    ).apply { if (withHistoryLow) put("historyLow", price(g.lows["all"], cur)) }

    // Parses IsThereAnyDealFilters.generateFilter(): "price:10-50,cut:20-100" (an empty bound is open).
    private fun parseFilter(filter: String): Map<String, ClosedFloatingPointRange<Double>>? =
        filter.split(",").filter { it.isNotBlank() }.associate { part ->
            val m = Regex("""(price|cut):(\d+(?:\.\d+)?)?-(\d+(?:\.\d+)?)?""").matchEntire(part.trim()) ?: return null
            m.groupValues[1] to (m.groupValues[2].toDoubleOrNull() ?: 0.0)..(m.groupValues[3].toDoubleOrNull() ?: Double.MAX_VALUE)
        }

    private fun itadDeals(q: Map<String, String>): Reply {
        val cur = currency(q["country"] ?: "US")
        val offset = q["offset"]?.toIntOrNull() ?: 0
        val limit = (q["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 200)
        val mature = q["mature"] == "true"
        val nondeals = q["nondeals"] == "true"
        val shops = q["shops"]?.split(",")?.filter { it.isNotBlank() }?.map { it.toIntOrNull() ?: return badRequest("shops") }?.toSet()
        val filter = parseFilter(q["filter"] ?: "") ?: return badRequest("filter")
        val sort = q["sort"] ?: "-time"
        val order: Comparator<Pair<Game, Offer>> = when (sort.removePrefix("-")) {
            "time" -> compareBy { OffsetDateTime.parse(it.second.since) }
            "cut" -> compareBy { cut(it.second) }
            "price" -> compareBy { it.second.price }
            "rank" -> compareBy { it.first.rank }
            "title" -> compareBy { it.first.title.lowercase() }
            else -> return badRequest("sort")
        }
        // One entry per game: its cheapest offer among the chosen shops.
        val all = data.games.filter { mature || !it.mature }.mapNotNull { g ->
            g.offers.filter { (shops.isNullOrEmpty() || it.shop in shops) && (nondeals || cut(it) > 0) }
                .minByOrNull { it.price }?.let { g to it }
        }.filter { (_, o) ->
            filter["price"]?.contains(price(o.price, cur)!!["amount"] as Double) != false &&
                filter["cut"]?.contains(cut(o).toDouble()) != false
        }.sortedWith(if (sort.startsWith("-")) order.reversed() else order)
        val page = all.drop(offset).take(limit)
        return Reply(200, mapOf(
            "nextOffset" to offset + page.size,
            "hasMore" to (offset + page.size < all.size),
            "list" to page.map { (g, o) -> itadGame(g) + ("deal" to itadDeal(g, o, cur, true)) }
        ))
    }

    // Companies are numbered in order of first appearance in the data.
    private fun company(name: String) =
        mapOf("id" to data.games.flatMap { it.developers + it.publishers }.distinct().indexOf(name) + 1, "name" to name)

    private fun itadInfo(id: String?): Reply {
        val g = data.games.find { it.id == id } ?: return notFound()
        return Reply(200, itadGame(g) + mapOf(
            "earlyAccess" to g.earlyAccess,
            "achievements" to (g.appid != null),
            "tradingCards" to false,
            "appid" to g.appid,
            "tags" to g.tags,
            "releaseDate" to g.releaseDate,
            "developers" to g.developers.map { company(it) },
            "publishers" to g.publishers.map { company(it) },
            "reviews" to g.reviews.map {
                mapOf("score" to it.score, "source" to it.source, "count" to it.count, "url" to "$root/go/reviews/${g.slug}")
            },
            "stats" to mapOf("rank" to g.rank, "waitlisted" to 100000 / g.rank, "collected" to 400000 / g.rank)
        ))
    }

    private fun itadPrices(q: Map<String, String>, body: String): Reply {
        val cur = currency(q["country"] ?: "US")
        val ids = runCatching { JsonParser.parseString(body).asJsonArray.map { it.asString } }.getOrNull()
            ?: return badRequest("body must be a JSON array of game ids")
        // Unknown ids are left out, as the service does.
        return Reply(200, ids.mapNotNull { id -> data.games.find { it.id == id } }.map { g ->
            mapOf(
                "id" to g.id,
                "historyLow" to mapOf("all" to price(g.lows["all"], cur), "y1" to price(g.lows["y1"], cur), "m3" to price(g.lows["m3"], cur)),
                "deals" to g.offers.sortedBy { it.price }.map { itadDeal(g, it, cur, false) }
            )
        })
    }

    private fun itadSearch(q: Map<String, String>): Reply {
        val title = q["title"]?.lowercase() ?: return badRequest("title")
        return Reply(200, data.games.filter { it.title.lowercase().contains(title) }.map { itadGame(it) })
    }

    // ---- GamerPower -----------------------------------------------------------------------------

    private fun giveaways() = Reply(200, data.giveaways.map { g ->
        g.deepCopy().apply {
            // The request's query is ignored, so GamerPower's platform, type and sort-by filters
            // have no effect here and every giveaway is returned.
            addProperty("thumbnail", root + get("thumbnail").asString)
            addProperty("image", root + get("image").asString)
            listOf("open_giveaway_url", "gamerpower_url", "open_giveaway").forEach { addProperty(it, root + get(it).asString) }
        }
    })

    // ---- Steam store ----------------------------------------------------------------------------

    private fun steamDetails(q: Map<String, String>): Reply {
        val ids = q["appids"]?.split(",") ?: return badRequest("appids")
        return Reply(200, ids.associateWith { id ->
            val g = data.games.find { it.appid != null && it.appid.toString() == id } ?: return@associateWith mapOf("success" to false)
            val release = LocalDate.parse(g.releaseDate)
            mapOf("success" to true, "data" to mapOf(
                "type" to g.type,
                "name" to g.title,
                "steam_appid" to g.appid,
                "required_age" to if (g.mature) 18 else 0,
                "is_free" to false,
                "short_description" to g.about,
                "header_image" to img("steam/${g.appid}/header"),
                "website" to "$root/go/site/${g.slug}",
                "developers" to g.developers,
                "publishers" to g.publishers,
                "metacritic" to if (g.metacritic > 0) mapOf("score" to g.metacritic, "url" to "$root/go/metacritic/${g.slug}") else null,
                "categories" to g.categories,
                "genres" to g.genres,
                "screenshots" to (0..2).map {
                    mapOf("id" to it, "path_thumbnail" to img("steam/${g.appid}/ss$it-thumb"), "path_full" to img("steam/${g.appid}/ss$it"))
                },
                "release_date" to mapOf(
                    "coming_soon" to release.isAfter(LocalDate.now()),
                    "date" to release.format(DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.US))
                ),
                // Steam sends an empty array, not an object, when a game lists no requirements.
                "pc_requirements" to (g.requirements ?: emptyList<Any>())
            ).filterValues { it != null })
        })
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private fun route(method: String, path: String, q: Map<String, String>, body: String): Reply {
        val itad = path.startsWith("/itad/")
        // Any non-empty key is accepted here, unlike IsThereAnyDeal, which rejects a key it has
        // not issued.
        if (itad && q["key"].isNullOrEmpty()) return Reply(401, mapOf("status_code" to 401, "reason_phrase" to "Unauthorized"))
        return when {
            method == "POST" && path == "/itad/games/prices/v3" -> itadPrices(q, body)
            method != "GET" -> Reply(405, mapOf("error" to "Method not allowed"))
            path == "/cheapshark/deals" -> q["id"]?.let { csDealLookup(it) } ?: csDealList(q)
            path == "/cheapshark/stores" -> csStores()
            path == "/cheapshark/games" -> csGames(q)
            path == "/itad/deals/v2" -> itadDeals(q)
            path == "/itad/games/info/v2" -> itadInfo(q["id"])
            path == "/itad/games/search/v1" -> itadSearch(q)
            path == "/gamerpower/giveaways" -> giveaways()
            path == "/steam/appdetails" -> steamDetails(q)
            itad -> notFound()
            else -> Reply(404, mapOf("error" to "Not found"))
        }
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val bytes: ByteArray
            val type: String
            val code: Int
            when {
                path.startsWith("/img/") -> {
                    // A solid-colour placeholder whose colour follows the path.
                    val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
                    val g = image.createGraphics()
                    g.color = java.awt.Color(path.hashCode() and 0xffffff)
                    g.fillRect(0, 0, 64, 36)
                    g.dispose()
                    bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
                    type = "image/png"
                    code = 200
                }
                path.startsWith("/go/") -> {
                    bytes = "<html><body><h1>Stand-in page</h1><p>$path</p></body></html>".toByteArray()
                    type = "text/html; charset=utf-8"
                    code = 200
                }
                else -> {
                    val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                    }
                    val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                    val reply = try {
                        route(ex.requestMethod, path, query, body)
                    } catch (e: Exception) {
                        Reply(500, mapOf("error" to e.toString()))
                    }
                    bytes = gson.toJson(reply.body).toByteArray()
                    type = "application/json; charset=utf-8"
                    code = reply.code
                }
            }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    companion object {
        private val gson = GsonBuilder().serializeNulls().create()

        /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
        fun start(port: Int = 0): StubServer {
            val text = StubServer::class.java.getResource("/data.json")?.readText() ?: File("stubs/data.json").readText()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val stub = StubServer(server, gson.fromJson(text, Data::class.java))
            server.createContext("/") { stub.handle(it) }
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            server.start()
            return stub
        }

        /** Serves until killed: `StubServer [port]` (default 8089), printing the four base URLs. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8089)
            listOf("cheapshark", "itad", "gamerpower", "steam").forEach { println("$it: ${stub.baseUrl(it)}") }
        }
    }
}
