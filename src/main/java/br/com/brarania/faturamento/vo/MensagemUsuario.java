/*
 * JPA entity for tbMensagemUsuario that ties one Mensagem to one UsuarioContador and records
 * whether and when that user read it. Both relations carry @Id, so the pair of foreign keys
 * idMensagem and idUsuarioContador is the row's identity rather than a generated number.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbMensagemUsuario")
public class MensagemUsuario implements Serializable {

	private static final long serialVersionUID = 8756143014668706311L;
	
	@Id
	@ManyToOne
	@JoinColumn(name = "idMensagem")
	private Mensagem mensagem;

	@Id
	@ManyToOne
	@JoinColumn(name = "idUsuarioContador")
	private UsuarioContador usuarioContador;

	/**
	 * The read flag is an int, not a boolean; a new instance holds 0 and dtLeitura stays null
	 * until the setters are called.
	 */
	@Column(name = "lida", nullable = true)
	private int lida;
	
	@Column(name = "dtLeitura", nullable = true)
	private Date dtLeitura;
	
	// Gets e Sets
	
	public Mensagem getMensagem() {
		return mensagem;
	}

	public void setMensagem(Mensagem mensagem) {
		this.mensagem = mensagem;
	}

	public UsuarioContador getUsuarioContador() {
		return usuarioContador;
	}

	public void setUsuarioContador(UsuarioContador usuarioContador) {
		this.usuarioContador = usuarioContador;
	}

	public int getLida() {
		return lida;
	}

	public void setLida(int lida) {
		this.lida = lida;
	}

	public Date getDtLeitura() {
		return dtLeitura;
	}

	public void setDtLeitura(Date dtLeitura) {
		this.dtLeitura = dtLeitura;
	}

}
