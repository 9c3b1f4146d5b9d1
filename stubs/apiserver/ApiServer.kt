// Stand-in for the app's API server: serves the backend endpoints the app calls, from api-data.json, and the
// placeholder images under static/ that the data names, on 127.0.0.1.
package apiserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ApiServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val sessions = ConcurrentHashMap<String, JsonObject>()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    private class ApiError(val code: Int, message: String) : Exception(message)

    private val data: JsonObject by lazy {
        val stream = ApiServer::class.java.getResourceAsStream("/apiserver/api-data.json")
            ?: error("/apiserver/api-data.json is not on the class path")
        stream.reader(Charsets.UTF_8).use { gson.fromJson(it, JsonObject::class.java) }
    }

    @Synchronized
    fun start(port: Int): HttpServer {
        server?.let { if (port == 0 || it.address.port == port) return it else stop() }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val p = Executors.newFixedThreadPool(4)
        s.executor = p
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        pool = p
        return s
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
        sessions.clear()
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val image = if (path.startsWith("/static/") && path.endsWith(".png")) ApiServer::class.java.getResourceAsStream("/apiserver$path") else null
        if (image != null) return reply(ex, "image/png", image.use { it.readBytes() })
        val envelope = JsonObject()
        try {
            val result = route(ex)
            envelope.addProperty("code", 200)
            envelope.addProperty("msg", "success")
            envelope.add("data", result ?: JsonNull.INSTANCE)
        } catch (e: Exception) {
            envelope.addProperty("code", (e as? ApiError)?.code ?: 500)
            envelope.addProperty("msg", if (e is ApiError) e.message else "server error")
            envelope.add("data", JsonNull.INSTANCE)
        }
        val base = "http://localhost:${ex.localAddress.port}/"
        reply(ex, "application/json; charset=utf-8", gson.toJson(envelope).replace("{base}", base).toByteArray(Charsets.UTF_8))
    }

    private fun reply(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): JsonElement? = when ("${ex.requestMethod} ${ex.requestURI.path}") {
        "GET /app/init3" -> data["init"]
        "GET /app/checkUpdate" -> checkUpdate(query(ex)["versionCode"])
        "GET /coupon/newUserRegisterPopup" -> data["newUserCouponPopup"]
        "GET /coupon/invitePopup" -> data["inviteePopup"]
        "POST /user/oneKeyLogin" -> oneKeyLogin(ex)
        "GET /user/info" -> userInfo(ex.requestHeaders.getFirst("token"))
        "GET /me/ad" -> data["ad"]
        "GET /me/inviteInfo" -> data["inviteInfo"]
        else -> throw ApiError(404, "not found")
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

    private fun checkUpdate(versionCode: String?): JsonElement? {
        val sent = versionCode?.toIntOrNull() ?: throw ApiError(400, "invalid versionCode")
        val latest = data.getAsJsonObject("latestVersion")
        return if (latest["versionCode"].asInt > sent) latest else null
    }

    private fun oneKeyLogin(ex: HttpExchange): JsonElement {
        val text = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val body = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull()
        val token = body?.get("accessToken")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        if (!token.startsWith("token-") || token.length == "token-".length) throw ApiError(400, "invalid token")
        val phone = token.removePrefix("token-")
        val user = data.getAsJsonArray("users").map { it.asJsonObject }
            .firstOrNull { it["userPhone"].asString == phone }
        val answer = JsonObject()
        if (user == null) {
            answer.addProperty("type", 1)
            answer.addProperty("passwordTicket", "ticket-${UUID.randomUUID()}")
            answer.add("dcUserResponse", JsonNull.INSTANCE)
            return answer
        }
        val session = "session-${UUID.randomUUID()}"
        sessions[session] = user
        val dc = JsonObject()
        dc.addProperty("token", session)
        for (key in listOf("userId", "userPhone", "realName", "nickName", "userName")) dc.add(key, user[key])
        answer.addProperty("type", 0)
        answer.addProperty("passwordTicket", "")
        answer.add("dcUserResponse", dc)
        return answer
    }

    private fun userInfo(token: String?): JsonElement {
        val user = token?.let { sessions[it] } ?: throw ApiError(401, "login expired")
        val info = JsonObject()
        for (key in listOf("nickName", "userPhone", "headIcon", "vipLevel", "messageTotalCount")) info.add(key, user[key])
        return info
    }
}

fun main(args: Array<String>) {
    val server = ApiServer.start(args.getOrNull(0)?.toInt() ?: 8089)
    println("API server running at http://localhost:${server.address.port}/")
}
