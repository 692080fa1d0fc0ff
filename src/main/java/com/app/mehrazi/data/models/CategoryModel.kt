/*
 * Category entity stored in the categories table and parsed by Gson. The title and image each
 * accept several JSON field names.
 */
package com.app.mehrazi.data.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
@Entity(tableName = "categories")
class CategoryModel(
    @PrimaryKey @SerializedName("id")
    val id: Long,
    @SerializedName("title", alternate = ["name"])
    val title: String,
    @SerializedName("image_2", alternate = ["orImage", "image1"])
    val image: String
): Serializable
