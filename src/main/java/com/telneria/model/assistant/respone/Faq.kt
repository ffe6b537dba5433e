/*
 * Immutable data class for one FAQ entry; Kotlin generates equality, hashing and copy from every
 * field.
 */
package com.telneria.model.assistant.respone

data class Faq(
	val enable: Int,
	val faqCode: String,
	val faqContent: String,
	val faqTitle: String,
	val hotValue: Int,
	val id: Int,
	val isDelete: Int,
	val issueCode: String,
	val noHelp: Int,
	val pageNum: Int,
	val readCount: Int,
	val row: Int,
	val yesHelp: Int
)
