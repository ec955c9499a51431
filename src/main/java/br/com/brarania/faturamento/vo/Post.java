/*
 * JPA entity for tbPost: one message in a Topico, written by a UsuarioContador and possibly edited
 * by another, with creation and edit timestamps and an edited flag. The id is an Integer generated
 * on insert, so it is null on a new instance until persist.
 */
package br.com.brarania.faturamento.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
import javax.persistence.Table;

@Entity
@Table(name = "tbPost")
public class Post {
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer idPost;
	
	/**
	 * The field maps to the column spelled dataCricao, so native SQL must use that spelling while
	 * JPQL uses dataCriacao.
	 */
	@Column(name = "dataCricao")
	@OrderBy("dataCricao DESC")
	private Date dataCriacao;
	
	@Column(name = "mensagem")
	private String mensagem;
	
	/**
	 * editado, dataEdicao and usuarioEdicao are set separately, and nothing in this class keeps
	 * them in step.
	 */
	@Column(name = "editado")
	private boolean editado;
	@Column(name = "dataEdicao")
	private Date dataEdicao;
	
	/**
	 * nullable = true lets a post exist without a topic.
	 */
	@ManyToOne
	@JoinColumn(name="idTopico", nullable=true)
	private Topico topico;
	
	@ManyToOne
	@JoinColumn(name="idUsuarioContador")
	private UsuarioContador usuarioContador;
	
	/**
	 * A second ManyToOne to UsuarioContador on its own column, idUsuarioEdicao, so the author and
	 * the editor can be different users.
	 */
	@ManyToOne
	@JoinColumn(name="idUsuarioEdicao")
	private UsuarioContador usuarioEdicao;

	// Gets e Sets
	
	public Integer getIdPost() {
		return idPost;
	}
	public void setIdPost(Integer idPost) {
		this.idPost = idPost;
	}
	public Date getDataCriacao() {
		return dataCriacao;
	}
	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	public boolean isEditado() {
		return editado;
	}
	public void setEditado(boolean editado) {
		this.editado = editado;
	}
	public Date getDataEdicao() {
		return dataEdicao;
	}
	public void setDataEdicao(Date dataEdicao) {
		this.dataEdicao = dataEdicao;
	}
	public Topico getTopico() {
		return topico;
	}
	public void setTopico(Topico topico) {
		this.topico = topico;
	}
	public UsuarioContador getUsuarioContador() {
		return usuarioContador;
	}
	public void setUsuarioContador(UsuarioContador usuarioContador) {
		this.usuarioContador = usuarioContador;
	}
	public UsuarioContador getUsuarioEdicao() {
		return usuarioEdicao;
	}
	public void setUsuarioEdicao(UsuarioContador usuarioEdicao) {
		this.usuarioEdicao = usuarioEdicao;
	}

}
