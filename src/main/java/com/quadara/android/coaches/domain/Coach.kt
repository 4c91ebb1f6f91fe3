/*
 * Immutable value holding a coach's numeric id and four text fields.
 */
package com.quadara.android.coaches.domain

data class Coach (

    val id: Long,
    val name: String,
    val languages: String,
    val workedWith: String,
    val nationality: String
)
