package com.obrevo.solid.entity

import com.obrevo.solid.entity._enum.CodecTypeEnum

/**
 * A render view the session asks the adapter to add: the codec the stream uses and the value the
 * server passed with it ("mock" when the session adds the view itself).
 */
data class AddRenderViewEntity(val codecTypeEnum: CodecTypeEnum?, val value: String?)
