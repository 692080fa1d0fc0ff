package com.app.mehrazi.backend

// Part of the stand-in for the app's REST backend: the files it serves (a PDF, an EPUB and solid
// PNGs, generated here) and the link encryption that the app's Java_AES_Cipher.decrypt undoes.

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES/CBC/PKCS5Padding, key = first 16 bytes of SHA-256(keyString), Base64(IV + ciphertext). */
fun encryptLink(plain: String, keyString: String = "AES_KEY_PLACEHOLDER"): String {
    val key = SecretKeySpec(sha256(keyString.toByteArray()).copyOf(16), "AES")
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
    return Base64.getEncoder().encodeToString(iv + cipher.doFinal(plain.toByteArray()))
}

fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

/** A two-page PDF drawn in Helvetica; [title] must be ASCII. */
fun pdf(title: String): ByteArray {
    fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val pages = listOf(
        listOf(title, "Page 1 of 2", "A sample book served by the backend stand-in."),
        listOf(title, "Page 2 of 2", "The end.")
    )
    val objs = mutableListOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [4 0 R 6 0 R] /Count 2 >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    for (lines in pages) {
        val text = lines.mapIndexed { i, l -> "BT /F1 ${if (i == 0) 24 else 14} Tf 72 ${740 - i * 40} Td (${esc(l)}) Tj ET" }
            .joinToString("\n")
        // page object n, its content stream n + 1
        objs += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objs.size + 2} 0 R >>"
        objs += "<< /Length ${text.length} >>\nstream\n$text\nendstream"
    }
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}

/** An EPUB 3 of three XHTML pages; page 1 is the contents (nav), page 2 shows cover.png. */
fun epub(title: String): ByteArray {
    fun page(body: String) = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" " +
            "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>$title</title></head><body>$body</body></html>").toByteArray()
    val files = linkedMapOf(
        "META-INF/container.xml" to ("<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>").toByteArray(),
        "OEBPS/content.opf" to ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"uid\">" +
                "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"uid\">urn:mehrazi:${title.hashCode()}</dc:identifier>" +
                "<dc:title>$title</dc:title><dc:language>en</dc:language><meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta></metadata>" +
                "<manifest><item id=\"p1\" href=\"page1.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" +
                "<item id=\"p2\" href=\"page2.xhtml\" media-type=\"application/xhtml+xml\"/>" +
                "<item id=\"p3\" href=\"page3.xhtml\" media-type=\"application/xhtml+xml\"/>" +
                "<item id=\"cover\" href=\"cover.png\" media-type=\"image/png\"/></manifest>" +
                "<spine><itemref idref=\"p1\"/><itemref idref=\"p2\"/><itemref idref=\"p3\"/></spine></package>").toByteArray(),
        "OEBPS/page1.xhtml" to page("<h1>$title</h1><nav epub:type=\"toc\"><ol><li><a href=\"page2.xhtml\">Chapter 1</a></li>" +
                "<li><a href=\"page3.xhtml\">Chapter 2</a></li></ol></nav><p>This sample book has two short chapters.</p>"),
        "OEBPS/page2.xhtml" to page("<h2>Chapter 1</h2><p><img src=\"cover.png\" alt=\"cover\"/></p><p>The first chapter begins with a picture.</p>"),
        "OEBPS/page3.xhtml" to page("<h2>Chapter 2</h2><p>The second chapter ends the book. Thank you for reading.</p>"),
        "OEBPS/cover.png" to png(0x3366CC)
    )
    val bos = ByteArrayOutputStream()
    ZipOutputStream(bos).use { zip ->
        val type = "application/epub+zip".toByteArray()
        zip.putNextEntry(ZipEntry("mimetype").apply {
            method = ZipEntry.STORED; size = type.size.toLong(); crc = CRC32().apply { update(type) }.value
        })
        zip.write(type)
        files.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes) }
    }
    return bos.toByteArray()
}

/** A solid [rgb] PNG, 8-bit RGB. */
fun png(rgb: Int, w: Int = 96, h: Int = 128): ByteArray {
    val row = ByteArray(1 + w * 3)
    for (x in 0 until w) {
        row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte()
    }
    val idat = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { d -> repeat(h) { d.write(row) } } }.toByteArray()
    val out = ByteArrayOutputStream().apply { write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        val typed = type.toByteArray() + body
        data.writeInt(body.size); data.write(typed); data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
    chunk("IDAT", idat)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
